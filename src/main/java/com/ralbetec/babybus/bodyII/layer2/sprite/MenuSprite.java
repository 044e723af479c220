/*
 * Builds a side menu that shows one of seven groups of item sprites at a time inside a vertical
 * scrollable layer. setBackground switches groups. It clears all children, sets that group's
 * background frame, makes a fresh scroll layer, then calls addMenuItem, which picks the frame
 * names, x offset and row spacing for the group and hands them to addItem. The per-group sprite
 * arrays sit beside a matching flag table, so a group's selection flags are reapplied when it is
 * rebuilt. refreshSelect clears every other selected item in a group.
 */
package com.ralbetec.babybus.bodyII.layer2.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.bodyII.business.Layer2Bo;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class MenuSprite extends SYSprite {

    MenuItemSprite hair[] = new MenuItemSprite[8];
    MenuItemSprite eyeBrow[] = new MenuItemSprite[8];
    MenuItemSprite eye[] = new MenuItemSprite[8];
    MenuItemSprite nose[] = new MenuItemSprite[4];
    MenuItemSprite ear[] = new MenuItemSprite[4];
    MenuItemSprite mouth[] = new MenuItemSprite[6];
    MenuItemSprite dress[] = new MenuItemSprite[8];
    /**
     * Row order sets the group numbers: 0 hair, 1 eyeBrow, 2 eye, 3 nose, 4 ear, 5 mouth, 6 dress.
     * Each row length matches the frame list for that group in addMenuItem.
     */
    MenuItemSprite items[][] = new MenuItemSprite[][] { hair, eyeBrow, eye, nose, ear, mouth,
            dress };

    /**
     * The row lengths mirror items. This initializer runs before the constructor body, so the
     * table already exists when setBackground(0) reaches addItem.
     */
    boolean itemIsSelect[][] = new boolean[][] { new boolean[8], new boolean[8], new boolean[8],
            new boolean[4], new boolean[4], new boolean[6], new boolean[8] };

    Layer2Bo bo;
    ScrollableLayer scroll;
    List menus;
    WYRect rect[];

    public MenuSprite(float x, float y, Layer2Bo bo) {
        super(Textures.menu_bg, x, y);
        this.bo = bo;
        menus = new ArrayList();
        // Seven background frames, one per group, indexed by the group number.
        rect = bo.getWYRects("img/scene2/menu_bg.plist", Textures.menu_bg, new String[] {
                "bg1.png", "bg2.png", "bg3.png", "bg4.png", "bg5.png", "bg6.png", "bg7.png" });
        setBackground(0);
        // Reallocated here after the first group is built; every flag starts false.
        itemIsSelect = new boolean[][] { new boolean[8], new boolean[8], new boolean[8],
                new boolean[4], new boolean[4], new boolean[6], new boolean[8] };
        for (int i = 0; i < itemIsSelect.length; i++) {
            for (int j = 0; j < itemIsSelect[i].length; j++) {
                itemIsSelect[i][j] = false;
            }
        }
    }

    /**
     * Anchored at the bottom-left and placed at (20, 28). The offset of 160 is only a default,
     * since addItem always overwrites it.
     */
    private void addScrollableLayer() {
        scroll = ScrollableLayer.make();
        scroll.setContentSize(180, 332);
        scroll.setAnchor(0, 0);
        scroll.setPosition(20, 28);
        scroll.setVertical(true);
        scroll.setLeftMargin(10);
        scroll.setTopMargin(10);
        scroll.setBottomMargin(10);
        scroll.setOffsetY(160);
        addChild(scroll);
    }

    public void setBackground(int group) {
        // Removes the previous scroll layer together with its items, so every call rebuilds the
        // menu from scratch and replaces the scroll field.
        removeAllChildren(true);
        // The group must be in 0..6, because rect holds seven frames.
        setTextureRect(rect[group]);
        addScrollableLayer();
        addMenuItem(group);
    }

    /**
     * Item i is placed at (spaceX, spaceY * i), so the items stack in one column. Every slot gets
     * a new sprite. When the slot already held one, meaning the group was shown before, the stored
     * flag is copied onto it and setSelect is reapplied.
     */
    private void addItem(WYRect rect[], int group, int spaceX, int spaceY) {
        for (int i = 0; i < rect.length; i++) {
            if (items[group][i] == null) {
                items[group][i] = new MenuItemSprite(rect[i], spaceX, spaceY * i, group, i, bo,
                        this);
            } else {
                items[group][i] = new MenuItemSprite(rect[i], spaceX, spaceY * i, group, i, bo,
                        this);
                items[group][i].isSelect = itemIsSelect[group][i];
                if (itemIsSelect[group][i])
                    items[group][i].setSelect();
            }
            scroll.addScrollableChild(items[group][i]);
        }
        // With 8 items and spaceY 80, 8 % 3 is 2, which gives (8 / 3) * 80 = 160. With 6 items, (6
        // / 3 - 1) * 80 = 80. Groups with 4 items start at offset 0.
        if (rect.length < 5)
            scroll.setOffsetY(0);
        else if (rect.length % 3 == 0)
            scroll.setOffsetY((rect.length / 3 - 1) * spaceY);
        else
            scroll.setOffsetY((rect.length / 3) * spaceY);
    }

    /**
     * Must run after addScrollableLayer, because it moves the scroll layer that method creates. A
     * group outside 0..6 adds nothing.
     */
    public void addMenuItem(int group) {
        WYRect rect[];
        switch (group) {
            case 0:
                rect = getMenuItemRect(new String[] { "hair1_1_1.png", "hair1_2_1.png",
                        "hair1_3_1.png", "hair1_4_1.png", "hair2_1_1.png", "hair2_2_1.png",
                        "hair2_3_1.png", "hair2_4_1.png" });
                addItem(rect, group, 40, 80);
                break;
            case 1:
                rect = getMenuItemRect(new String[] { "meimao1_11.png", "meimao1_21.png",
                        "meimao1_31.png", "meimao1_41.png", "meimao2_11.png", "meimao2_21.png",
                        "meimao2_31.png", "meimao2_41.png" });
                // Overrides the x of 20 set in addScrollableLayer.
                scroll.setPosition(10, 28);
                addItem(rect, group, 15, 70);
                break;
            case 2:
                rect = getMenuItemRect(new String[] { "yangjing1_11.png", "yangjing1_21.png",
                        "yangjing1_31.png", "yangjing1_41.png", "yangjing2_11.png",
                        "yangjing2_21.png", "yangjing2_31.png", "yangjing2_41.png" });
                scroll.setPosition(10, 28);
                addItem(rect, group, 15, 80);
                break;
            case 3:
                rect = getMenuItemRect(new String[] { "bizi_1_1.png", "bizi_2_1.png",
                        "bizi_3_1.png", "bizi_4_1.png" });
                scroll.setPosition(30, 28);
                addItem(rect, group, 100, 80);
                break;
            case 4:
                rect = getMenuItemRect(new String[] { "erduo_1_1.png", "erduo_2_1.png",
                        "erduo_3_1.png", "erduo_4_1.png" });
                scroll.setPosition(15, 28);
                addItem(rect, group, 40, 80);
                break;
            case 5:
                rect = getMenuItemRect(new String[] { "zui1_1.png", "zui2_1.png", "zui3_1.png",
                        "zui4_1.png", "zui5_1.png", "zui6_1.png" });
                scroll.setPosition(30, 28);
                addItem(rect, group, 60, 80);
                break;
            case 6:
                rect = getMenuItemRect(new String[] { "dress1_11.png", "dress1_21.png",
                        "dress1_31.png", "dress1_41.png", "dress2_11.png", "dress2_21.png",
                        "dress2_31.png", "dress2_41.png" });
                scroll.setPosition(30, 28);
                addItem(rect, group, 60, 130);
                break;
        }
    }

    /**
     * Frames come from the menus sheet, in the same order as the names passed in.
     */
    private WYRect[] getMenuItemRect(String name[]) {
        return bo.getWYRects("img/scene2/menus.plist", Textures.menus, name);
    }

    /**
     * Keeps the item at index and calls setUnselect on every other selected item of the group. Every
     * slot must already hold a sprite, so the group must have been shown at least once.
     */
    public void refreshSelect(int group, int index) {
        for (int i = 0; i < items[group].length; i++) {
            if (i != index && items[group][i].isSelect) {
                items[group][i].setUnselect();
            }
        }
    }
}
