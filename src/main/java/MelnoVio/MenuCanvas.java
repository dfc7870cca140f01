/*
 * Full-screen main menu canvas that draws a scaled background, two ad banners, five stacked menu
 * buttons with text labels and two kiss sprites, and hands painting and input to the help, about
 * or disclaimer screen whenever the static currentScreen names one. Selection runs from 0 (top
 * banner) through 1 to 5 (menu entries) to 6 (bottom banner). Keys step the selection and the
 * select key acts on it, while a pointer press computes it from y and then calls keyPressed(-5).
 * Banners start as a bundled placeholder and are replaced when GetAddsData calls adsReceived, and
 * ResultScreen reads the same static banner images and URLs. A Timer started in the constructor
 * runs MenuCanvasTask on this canvas.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    //Screens
    static int MENU_SCREEN = 1;
    /**
     * Screen IDs compared against currentScreen in paint and in the input callbacks; only
     * MENU_SCREEN has package access.
     */
    private static int HELP_SCREEN = 2;
    private static int ABOUT_SCREEN = 3;
    private static int DISCLAIMER_SCREEN = 4;
    private Timer adTimer;
    /**
     * Current Screen ID
     *
     */
    static int currentScreen = MENU_SCREEN;
    /**
     * Screen Properties
     *
     */
    private int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH;
    /**
     * Menu Items Property
     *
     */
    private int itemHeight = 30;
    private int itemGap = 0;
    private int menuCount = 5;
    /**
     * Replaced in the constructor by 10% of the canvas width.
     */
    private int itemX = canvasWidth / 2;
    private int itemY;
    /**
     * Selection index: 0 is the top banner, 1 to menuCount are the menu entries and menuCount + 1
     * is the bottom banner; it starts on the first entry.
     */
    private int selectedMenu = 1;
    /**
     * Only the first and last elements are read, deciding whether the top and bottom banners can
     * be selected.
     */
    private boolean[] menuEnabled = {true, true};
    private int firstSelectable; //!< First selectable position
    private int lastSelectable; // !< Last selectable position
    private Image[] menuImages = new Image[menuCount];
    private Image[] selectedMenuImages = new Image[menuCount];
    public static Image BackGround;
    public static Image tempImg;
    /**
     * Shared banner state: addImg and addURL belong to the top banner, addImg1 and addURL1 to the
     * bottom one; ResultScreen also draws and opens them.
     */
    public static Image addImg = null, addImg1 = null;
    public static String addURL = "", addURL1 = "";
    ApplicationMidlet appMidlet;
    /**
     * Vertical shift of both banners, 20 on canvases 240 px tall or less and 0 otherwise: the top
     * banner's bottom edge sits at 40 - adOffset and the bottom banner starts at canvasHeight - 40
     * + adOffset.
     */
    static int adOffset = 0;
    // Ad loader
    private GetAddsData adsData = null;
    /**
     * Menu Screens
     *
     */
    private final HelpScreen helpScreen;
    private final Aboutscreen aboutScreen;
    private final DisclamerScreen disclaimerScreen;

    // sprite
    private int[] frameSequence = new int[]{0, 1};
    private Image perfectKissImage;
    Sprite perfectKissSprite;
    /**
     * Frame index applied to kissingSprite on each menu paint; it is static with package access,
     * and nothing in this class changes it.
     */
    static int kissFrame = 0;
    /**
     * False while the canvas size differs from the constants; paint then shows only a warning, and
     * the key and pointer handlers do nothing.
     */
    private boolean screenOk = true;
    private WrapperAd wrapperAd;
    private Image backgroundImage;
    private Font menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private String[][] menuLabels = {{"Start", "Disclaimer", "Help", "About", "Exit"}};
    private int spriteW, spriteH;
    /**
     * Sprite sides are rounded down to multiples of these; spriteH must split evenly into the six
     * frames of the kissing strip.
     */
    private int widthAlign = 1, heightAlign = 6;
    private int adWidth;
    private Image kissingImage;
    private Sprite kissingSprite;

    /**
     * Any size other than exactly Constants.CANVAS_WIDTH by CANVAS_HEIGHT, such as a rotated
     * screen, clears screenOk; returning to that size sets it again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screenOk = true;
        } else {
            screenOk = false;
        }
    }

    /**
     * Constructor
     *
     * @param appMidlet
     */
    public MenuCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        System.out.println("..............COnstructor is called");
        screenOk = true;
        canvasHeight = Constants.CANVAS_HEIGHT;
        canvasWidth = Constants.CANVAS_WIDTH;
        screenOk = true;
        wrapperAd = new WrapperAd();
        // Small canvases (height up to 240) shift both banners 20 px toward the screen edges,
        // remove the gap between buttons and use a smaller label font.
        if (canvasHeight <= 240) {
            adOffset = 20;
            itemGap = 0;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            adOffset = 0;
            itemGap = 2;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }
        // adWidth is the shorter canvas side, used as the placeholder banner width.
        if (canvasHeight > canvasWidth) {
            adWidth = canvasWidth;
        } else {
            adWidth = canvasHeight;
        }
        this.appMidlet = appMidlet;
        // The ad request is sized from the live canvas size, while the layout uses the constants.
        adsData = new GetAddsData(this.appMidlet, Constants.MLID, getWidth(),
                getHeight(), this, Constants.AppStore, "false");
        /*
         * Loading Screens
         */
        helpScreen = new HelpScreen(this);
        aboutScreen = new Aboutscreen(this);
        disclaimerScreen = new DisclamerScreen(this);
        /*
         * Loading Images
         */
        loadImages();
        // tempImg is created inside loadImages, so both banners can take it as their placeholder
        // only after that call.
        addImg = addImg1 = tempImg;
        addURL1 = "https://www.studio.example";
        addURL = "https://www.studio.example";
        // The banner fetch starts once the placeholder is set, so a banner that comes is kept.
        getAdd();
        // Button height is read from the loaded image (12.5% of canvas height), so menuImages[0]
        // must have been loaded before this line.
        itemHeight = menuImages[0].getHeight();
        itemX = (int) (canvasWidth * 0.10);
        // Top of the first button: at 320 px height with adOffset 0 this is 220 / 5 = 44, and at
        // 240 px with adOffset 20 it is 180 / 5 = 36.
        itemY = (canvasHeight - 100 + 2 * adOffset) / 5;
        if (adTimer == null) {
            // Instantiate timer object
            adTimer = new Timer();

            // Schedule task at every 500 ms after a 5 s delay
            adTimer.schedule(new MenuCanvasTask(this),
                    5000, 500);
        }
        /*
         * Calculate the selectable Options
         */
        if (menuEnabled[0]) {
            firstSelectable = 0;
        } else {
            firstSelectable = 1;
        }
        // lastSelectable becomes menuCount + 1 (6), the bottom banner, when the last flag is set;
        // the first flag likewise lets index 0, the top banner, be selected.
        if (menuEnabled[menuEnabled.length - 1]) {
            lastSelectable = menuCount + 1;
        } else {
            lastSelectable = menuCount;
        }
    }

    /**
     * Requests a banner through GetAddsData; results come back through adsReceived or
     * adsReceivedError, the AddsResponce callbacks this canvas passed to it.
     */
    public void getAdd() {
        adsData.getAdsBannerInThread();
    }
    /*
     * Loading and scaling the menu images
     *
     */

    private void loadImages() {
        // Both sides start at 40% of canvas width; spriteH is then rounded down to a multiple of
        // heightAlign (6), so width 320 gives 128, which becomes 126.
        spriteW = (int) (canvasWidth * 0.4);
        spriteH = (int) (canvasWidth * 0.4);
        if (spriteW % widthAlign != 0) {
            int rem = spriteW % widthAlign;
            spriteW = spriteW - rem;
        }
        if (spriteH % heightAlign != 0) {
            int rem = spriteH % heightAlign;
            spriteH = spriteH - rem;
        }
        try {
            // The kissing image is a strip of six frames stacked vertically, so it is scaled to
            // six frame heights and cut into spriteW by spriteH / 6 frames; width 240 gives a 96
            // by 576 image of 96 by 96 frames.
            spriteH = (6) * spriteH;
            kissingImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/kissing.png"), spriteW, spriteH);
            kissingSprite = new Sprite(kissingImage, spriteW, spriteH / 6);
            // Placeholder banner, adWidth wide and 50 px tall.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), adWidth, 50);
            Image op1, op2;
            op1 = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.4 * canvasWidth), (int) (0.125 * canvasHeight));
            op2 = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.4 * canvasWidth), (int) (0.125 * canvasHeight));
            // Every entry shares the same normal and selected button images; only the drawn label
            // tells them apart.
            for (int i = 0; i < menuCount; i++) {
                System.out.println("Loading " + i);
                menuImages[i] = op1;
                selectedMenuImages[i] = op2;
            }
            // perfect kiss
            int spriteWidth = (int) (canvasWidth * 0.4);
            int spriteHeight = (int) (canvasWidth * 0.4);
            // The perfect-kiss image holds two frames side by side, so its width is made even and
            // it is scaled to twice the frame width; width 240 gives a 192 by 96 image of two 96
            // by 96 frames.
            if (spriteWidth % 2 != 0) {
                spriteWidth = spriteWidth - spriteWidth % (2);
            }
            perfectKissImage = LoadingCanvas.scaleImage(Image.createImage("/res/perfect-kiss.png"), spriteWidth * 2, spriteHeight);
            perfectKissSprite = new Sprite(perfectKissImage, spriteWidth, spriteHeight);
            perfectKissSprite.setFrameSequence(frameSequence);
            // Background
            backgroundImage = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), canvasWidth, canvasHeight);
        } catch (Exception e) {
            // Any failure is printed and stops loading at that point, leaving the later images
            // null.
            System.out.println(e.toString());
        }
    }

    /*
     * Drawing Screen
     */
    public void paint(Graphics g) {

        // Wrong size: draw only the orientation warning and skip the rest.
        if (screenOk == false) {
            int width = getWidth();
            int height = getHeight();
            g.setColor(25, 25, 25);
            g.fillRect(0, 0, width, height);
            g.setColor(0xffffff);
            g.drawString("screen orientation change", width / 2, 55, Graphics.TOP | Graphics.HCENTER);
            g.drawString("is not supported", width / 2, 75, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please switch back to", width / 2, 95, Graphics.TOP | Graphics.HCENTER);
            g.drawString("previous screen orientation", width / 2, 115, Graphics.TOP | Graphics.HCENTER);
            return;
        }

        // Background and banners are drawn for every screen, so help, about and disclaimer draw on
        // top of them.
        g.setColor(0xffffff);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.drawImage(backgroundImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        try {
            // The selection highlight is filled before the banners so the banner image is drawn
            // over it; exceptions here, such as from a null banner, are dropped so the rest of the
            // screen still paints.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -adOffset, addImg.getWidth(), 32);
            }
            if (selectedMenu == menuCount + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, canvasHeight - 40 - 2 + adOffset, addImg1.getWidth(), 30);
            }
            g.drawImage(addImg1, 0, canvasHeight - 40 + adOffset, 0);
            g.drawImage(addImg, 0, 40 - adOffset, Graphics.BOTTOM | Graphics.LEFT);
        } catch (Exception e) {
        }
        if (currentScreen == MENU_SCREEN) {
            // Buttons go down from itemY with the same step, itemHeight + itemGap, that
            // pointerPressed uses to map a tap to an entry.
            int itemy = itemY;
            for (int i = 0; i < menuCount; i++) {
                if (selectedMenu == i + 1) {
                    g.drawImage(selectedMenuImages[i], itemX, itemy, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(menuImages[i], itemX, itemy, Graphics.TOP | Graphics.LEFT);
                }
                g.setFont(menuFont);
                g.setColor(0, 0, 0);
                // Label centered on the button: x at half its width, y at half its height minus
                // half the font height.
                g.drawString(menuLabels[0][i], itemX + menuImages[i].getWidth() / 2,
                        itemy + menuImages[0].getHeight() / 2 - (menuFont.getHeight() / 2),
                        Graphics.TOP | Graphics.HCENTER);
                itemy += itemGap + itemHeight;
            }
            // Perfect-kiss sprite centered at 70% of the width near the top, moved up by adOffset
            // along with the banners.
            perfectKissSprite.setPosition((int) ((canvasWidth * 0.7)) - perfectKissSprite.getWidth() / 2, 30 - adOffset);
            perfectKissSprite.paint(g);
            kissingSprite.setFrame(kissFrame);
            // kissingSprite is centered at 77% of the width using the width of
            // drawMaps.BirdKissSprite from the midlet's game canvas, so that chain must be
            // non-null whenever the menu paints.
            kissingSprite.setPosition((int) (canvasWidth * 0.77 - appMidlet.gameCanvas.drawMaps.BirdKissSprite.getWidth() / 2), (int) (canvasHeight * 0.45));
            kissingSprite.paint(g);
            return;
        }

        if (currentScreen == HELP_SCREEN) {
            helpScreen.draw(g);
            return;
        }

        if (currentScreen == ABOUT_SCREEN) {
            aboutScreen.draw(g);
            return;
        }


        if (currentScreen == DISCLAIMER_SCREEN) {
            disclaimerScreen.draw(g);
            return;
        }
    }

    /**
     * Repaints the screen immediately
     *
     */
    public void mypaint() {
        // serviceRepaints blocks until the queued paint has run, so callers see the new frame
        // before continuing.
        repaint();
        serviceRepaints();
    }

    /*
     * Menu Screen keys
     */
    public void keyPresssedMenu(int keyCode) {
        // -1 moves the selection back and -2 moves it forward, wrapping between firstSelectable
        // and lastSelectable: from 0, -1 gives 6, and from 6, -2 gives 0.
        switch (keyCode) {
            // soft keys do nothing
            case -7:

                break;
            case -6:

                break;
            case -1:
                System.out.println("selectedMenu =" + selectedMenu);
                selectedMenu--;
                if (selectedMenu < firstSelectable) {
                    selectedMenu = lastSelectable;
                }
                break;
            case -2:
                System.out.println("selectedMenu =" + selectedMenu);
                selectedMenu++;
                if (selectedMenu > lastSelectable) {
                    selectedMenu = firstSelectable;
                }

                break;
            // select
            case -5:
                // Index 0 opens the top banner's URL through the platform; a failing request is
                // only logged.
                if (selectedMenu == 0) {
                    try {
                        appMidlet.platformRequest(addURL);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                    break;
                }
                // 1 starts level selection, 2 to 4 switch to the disclaimer, help and about
                // screens, 5 (labelled Exit) shows the WrapperAd form, and 6 opens the bottom
                // banner's URL.
                if (selectedMenu == 1) {
                    appMidlet.StartLevelScreen();
                } else if (selectedMenu == 2) {
                    currentScreen = DISCLAIMER_SCREEN;
                } else if (selectedMenu == 3) {
                    currentScreen = HELP_SCREEN;
                } else if (selectedMenu == 4) {
                    currentScreen = ABOUT_SCREEN;
                } else if (selectedMenu == 5) {
                    wrapperAd.AdsForm(appMidlet, false);
                    Display.getDisplay(appMidlet).setCurrent(wrapperAd);
                } else if (selectedMenu == 6) {
                    try {
                        appMidlet.platformRequest(addURL1);
                    } catch (Exception e) {
                        System.out.println("Add");
                    }
                }
                break;
        }

    }

    /**
     * Callback Function for key press
     *
     */
    protected void keyPressed(int keyCode) {
        // Routes the key to the active screen, then repaints synchronously.
        if (screenOk) {
            if (currentScreen == MENU_SCREEN) {
                keyPresssedMenu(keyCode);
            } else if (currentScreen == HELP_SCREEN) {
                helpScreen.handleCommand(keyCode);
            } else if (currentScreen == ABOUT_SCREEN) {
                aboutScreen.handleCommand(keyCode);
            } else if (currentScreen == DISCLAIMER_SCREEN) {
                disclaimerScreen.handleCommand(keyCode);
            }

            mypaint();
        }
    }

    /**
     * Callback Function for pointer Pressed
     *
     */
    protected void pointerPressed(int x, int y) {
        if (screenOk) {
            System.out.println("menu X = " + x + " y = " + y);
            // On the menu a press both selects and activates: the banner bands select 0 or
            // menuCount + 1, other y values select an entry, and then the select key -5 is
            // replayed.
            if (currentScreen == MENU_SCREEN) {
                if (y < 40 - adOffset) {
                    System.out.println("Top ADS");
                    selectedMenu = 0;
                } else if (y >= canvasHeight - 40 + adOffset) {
                    System.out.println("Bottum ADS");
                    selectedMenu = menuCount + 1;
                } else {
                    // Entries are drawn from itemY, one every itemHeight + itemGap, as in paint.
                    // Integer division truncates toward zero. With itemY 44, itemHeight 40 and
                    // itemGap 2, y = 91 gives 47 / 42 + 1 = 2, and y = 42 still gives 1. Results
                    // above 6 match no branch in keyPresssedMenu.
                    selectedMenu = (y - itemY) / (itemHeight + itemGap) + 1;
                    System.out.println("selectedMenu = " + selectedMenu);
                }
                keyPressed(-5);
            } else if (currentScreen == HELP_SCREEN) {
                if (y < 40 - adOffset) {
                    System.out.println("Top ADS");
                } else if (y >= helpScreen.canvasHeight - 40 + adOffset) {
                    System.out.println("Bottum ADS");
                }
            } else if (currentScreen == ABOUT_SCREEN) {
                if (y < 40 - adOffset) {
                    System.out.println("Top ADS");
                } else if (y >= aboutScreen.canvasHeight - 40 + adOffset) {
                    System.out.println("Bottum ADS");
                }
            } else if (currentScreen == DISCLAIMER_SCREEN) {
                if (y < 40 - adOffset) {
                    System.out.println("Top ADS");
                } else if (y >= disclaimerScreen.canvasHeight - 40 + adOffset) {
                    System.out.println("Bottum ADS");
                }
            }

            mypaint();
        }
    }

    /**
     * Callback Function for pointer Released
     *
    */
    protected void pointerReleased(int x, int y) {
        if (screenOk) {
            // The menu acts on press, so release does nothing here beyond the repaint.
            if (currentScreen == MENU_SCREEN) {
            } else if (currentScreen == HELP_SCREEN) {
                helpScreen.handlePointer(x, y);
            } else if (currentScreen == ABOUT_SCREEN) {
                aboutScreen.handlePointer(x, y);
            } else if (currentScreen == DISCLAIMER_SCREEN) {
                disclaimerScreen.handlePointer(x, y);
            }

            mypaint();
        }
    }

    /**
     * Callback Function for pointer Dragged
     *
     */
    protected void pointerDragged(int x, int y) {
    }

    /**
     * ------- ADD: Call Back Function--------------------------
     *
     */
    public void adsReceived(Vector Add) {
        // Element 0 is read as the banner image and element 1 as its URL; both banners receive the
        // same ad.
        addImg = (Image) Add.elementAt(0);
        addURL = (String) Add.elementAt(1);

        addImg1 = (Image) Add.elementAt(0);
        addURL1 = (String) Add.elementAt(1);
        // A null image falls back to the placeholder and its URL.
        if (addImg == null) {
            addImg = tempImg;
            addURL = "https://www.studio.example";
        }
        if (addImg1 == null) {
            addImg1 = tempImg;
            addURL1 = "https://www.studio.example";
        }
        // Repaint so the new banner shows at once.
        this.mypaint();
    }

    public void adsReceivedError(int err) {
        try {
            // Both banners return to the placeholder; no repaint is requested, so the change shows
            // at the next paint.
            addImg1 = addImg = tempImg;
            addURL = "https://www.studio.example";
            addURL1 = "https://www.studio.example";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
