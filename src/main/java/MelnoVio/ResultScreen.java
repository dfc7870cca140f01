/*
 * End-of-level panel drawn by GameCanvas: a score plate showing LevelClass.TotalKisses and the
 * level's kiss count, a row of restart, next-level and menu buttons below it, and the MenuCanvas
 * banners at the top and bottom. Selection runs from 0 to 4 (top banner, restart, next, menu,
 * bottom banner); keyPressMenu steps it and acts on the select key, while handlePointer acts
 * directly on the region tapped. layout must run before paint or handlePointer because it places
 * every item and resets the selection. The button actions read drawMaps.over and levelUp to choose
 * between replaying, advancing LevelClass.level (an increment never takes it past 3) and saving
 * it, and returning to level selection.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ResultScreen {

    private GameCanvas gameCanvas;
    private Image scorePlate;
    private Image restartImage;
    private Image nextLevelImage;
    private Image menuImage;
    private int restartX, restartY;
    private int scorePlateX, scorePlateY;
    private int menuX, nextX, nextY, menuY;
    private int screenHeight;
    private int screenWidth;
    /**
     * Selection index from 0 to 4, as listed in the overview; 1 is restart.
     */
    private int selected = 1;
    /**
     * Banner shift of 15 px on screens under 240 px tall and 0 otherwise; it moves both banners
     * and their tap zones toward the edges.
     */
    private int adjust;
    private int firstSelection;
    private int lastSelection;

    public ResultScreen(GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
        this.screenHeight = this.gameCanvas.getHeight();
        this.screenWidth = this.gameCanvas.getWidth();
        if (screenHeight < 240) {
            adjust = 15;
        } else {
            adjust = 0;
        }
        try {
            // The plate is 5/12 of the width by half the height, and each button is 1/8 of the
            // width by 1/6 of the height; at 240 by 320 that is 100 by 160 and 30 by 53. An
            // IOException is printed and leaves that image and the later ones null.
            this.scorePlate = LoadingCanvas.scaleImage(Image.createImage("/res/item/ScorePlate.png"), (int) (screenWidth * 0.4166666666666667), (int) (screenHeight * 0.5));
            this.restartImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/Restart.png"), (int) (screenWidth * 0.125), (int) (screenHeight * 0.16666666666666663));
            this.nextLevelImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/nextLevel.png"), (int) (screenWidth * 0.125), (int) (screenHeight * 0.16666666666666663));
            this.menuImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/menu.png"), (int) (screenWidth * 0.125), (int) (screenHeight * 0.16666666666666663));
        } catch (IOException e) {
            System.out.println("Exception in ScorePalate= " + e);
        }
    }

    /**
     * Centers the plate, starts the buttons at its left edge one button width apart, rests them 50
     * px above the bottom (plus adjust) and stacks the plate directly on top. At 240 by 320 the
     * plate x is 70, the buttons are at x 70, 100 and 130, the button y is 320 - 50 - 53 = 217 and
     * the plate y is 217 - 160 = 57.
     */
    final void layout() {
        selected = 1;
        scorePlateX = screenWidth / 2 - scorePlate.getWidth() / 2;
        restartX = scorePlateX;
        // Offsets use nextLevelImage's width for every button, which holds because all three are
        // scaled to the same size.
        nextX = restartX + nextLevelImage.getWidth();
        menuX = restartX + 2 * nextLevelImage.getWidth();
        restartY = this.screenHeight - 50 + adjust - restartImage.getHeight();
        nextY = restartY;
        menuY = restartY;
        scorePlateY = menuY - scorePlate.getHeight();
        firstSelection = 0;
        lastSelection = 4;
    }

    protected final void paint(Graphics g) {

        try {
            // The selected item gets a green fill drawn before its image, starting 2 px above and
            // left of it; for the top banner only a 2 px line at its bottom edge is filled.
            if (selected == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 25 - adjust, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selected == 4) {
                g.setColor(0, 255, 0);
                g.fillRect(0, screenHeight - 25 - 2 + adjust, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (selected == 1) {
                g.setColor(0, 255, 0);
                g.fillRect(restartX - 2, restartY - 2, restartImage.getWidth() + 2, restartImage.getHeight() + 2);
            }
            if (selected == 2) {
                g.setColor(0, 255, 0);
                g.fillRect(nextX - 2, nextY - 2, nextLevelImage.getWidth() + 2, nextLevelImage.getHeight() + 2);
            }
            if (selected == 3) {
                g.setColor(0, 255, 0);
                g.fillRect(menuX - 2, menuY - 2, menuImage.getWidth() + 2, menuImage.getHeight() + 2);
            }
            // The top banner hangs with its bottom edge at 25 - adjust and the bottom banner
            // starts at screenHeight - 25 + adjust; exceptions from this block, such as from a
            // null banner, are dropped.
            g.drawImage(MenuCanvas.addImg, 0, 25 - adjust, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg1, 0, screenHeight - 25 + adjust, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }

        g.drawImage(scorePlate, scorePlateX, scorePlateY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(restartImage, restartX, restartY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(nextLevelImage, nextX, nextY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(menuImage, menuX, menuY, Graphics.TOP | Graphics.LEFT);
        g.setColor(0, 0, 0);
        g.setFont(gameCanvas.GameScreenFont);
        // Score text is placed from the plate's corner by fractions of the game canvas size: total
        // kisses at 32% width and 9% height, the level's kisses at 34% and 20%; at width 240 the
        // first x is (int)(70 + 76.8) = 146.
        g.drawString(LevelClass.TotalKisses + "", (int) (scorePlateX + gameCanvas.screenW * 0.32), (int) (scorePlateY + gameCanvas.screenH * 0.09), 0);
        g.drawString(gameCanvas.drawMaps.kiss + "", (int) (scorePlateX + gameCanvas.screenW * 0.34), (int) (scorePlateY + gameCanvas.screenH * 0.2), 0);
    }

    protected final void handlePointer(int x, int y) {
        // Banner bands are tested before the buttons: y beyond screenHeight - 50 + adjust, or
        // under 50 - adjust, opens MenuCanvas.addURL; button hits use exclusive bounds, so a tap
        // exactly on an edge does nothing.
        if (y > screenHeight - 50 + adjust && x > 0) {
            selected = 4;
            try {
                gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception e) {
            }
        } else if (y > 0 && y < 50 - adjust) {
            selected = 0;
            try {
                gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception e) {
            }
        } else if (x > restartX && x < (restartX + restartImage.getWidth()) && y > restartY && y < (restartY + restartImage.getHeight())) {
            // Restart replays when the level was lost; after a won level it first advances the
            // level (up to 3), saves it and starts the game screen.
            selected = 1;
            gameCanvas.ShowMenu();
            stopTimer();
            if (gameCanvas.drawMaps.over) {
                gameCanvas.appMidlet.showGameScreen();
            } else if (gameCanvas.drawMaps.levelUp) {
                stopTimer();
                gameCanvas.ShowMenu();
                selected = 2;
                if (LevelClass.level < 3) {
                    LevelClass.level++;
                    LevelClass.saveLevel();
                }
                gameCanvas.appMidlet.showGameScreen();
            }
        } else if (x > nextX && x < (nextX + nextLevelImage.getWidth()) && y > nextY && y < (nextY + nextLevelImage.getHeight())) {
            // Next acts only on a won level: below level 3 it advances, copies the value into
            // levelDisplay, saves and starts the game; at level 3 it goes to level selection with
            // the level unchanged.
            if (!gameCanvas.drawMaps.over && gameCanvas.drawMaps.levelUp) {
                stopTimer();
                gameCanvas.ShowMenu();
                selected = 2;
                if (LevelClass.level <= 2) {
                    LevelClass.level++;
                    LevelClass.levelDisplay = LevelClass.level;
                    LevelClass.saveLevel();
                    gameCanvas.appMidlet.showGameScreen();
                } else {
                    gameCanvas.appMidlet.StartLevelScreen();
                }
            }

        } else if (x > menuX && x < (menuX + menuImage.getWidth()) && y > menuY && y < (menuY + menuImage.getHeight())) {
            // Menu goes to level selection, advancing and saving the level first if it was won.
            if (gameCanvas.drawMaps.over) {
                gameCanvas.ShowMenu();
                gameCanvas.appMidlet.StartLevelScreen();
            } else if (gameCanvas.drawMaps.levelUp) {
                stopTimer();
                gameCanvas.ShowMenu();
                selected = 2;
                if (LevelClass.level <= 2) {
                    LevelClass.level++;
                    LevelClass.levelDisplay = LevelClass.level;
                    LevelClass.saveLevel();
                }
                gameCanvas.appMidlet.StartLevelScreen();
            }
        }
    }

    private void selectPrevious() {
        // Steps back and wraps from 0 to lastSelection (4).
        selected--;
        if (selected < 0) {
            selected = lastSelection;
        }
    }

    private void selectNext() {
        // Steps forward and wraps past lastSelection to 0, so from 4 the next selection is the top
        // banner.
        selected++;
        if (selected > lastSelection) {
            selected = 0;
        }
        
    }

    public void keyPressMenu(int keyCode) {
        // All keys are ignored while GameCanvas.screenOk is false.
        if (GameCanvas.screenOk) {
            switch (keyCode) {
                // -3 and -1 step back and -4 and -2 step forward; -5 runs the same action that
                // handlePointer runs for the selected region.
                case -3:
                case -1:
                    selectPrevious();
                    break;
                case -4:
                case -2:
                    selectNext();
                    break;
                // select
                case -5:
                    if (selected == 0) {
                        try {
                            gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
                        } catch (Exception e) {
                        }
                    } else if (selected == 1) {
                        gameCanvas.ShowMenu();
                        stopTimer();
                        if (gameCanvas.drawMaps.over == true) {
                            gameCanvas.appMidlet.showGameScreen();
                        } else if (gameCanvas.drawMaps.levelUp == true) {
                            stopTimer();
                            gameCanvas.ShowMenu();
                            selected = 2;
                            if (LevelClass.level < 3) {
                                LevelClass.level++;
                                LevelClass.saveLevel();
                            }
                            gameCanvas.appMidlet.showGameScreen();
                        }
                    } else if (selected == 2) {
                        if (!gameCanvas.drawMaps.over && gameCanvas.drawMaps.levelUp) {
                            stopTimer();
                            gameCanvas.ShowMenu();
                            selected = 2;
                            if (LevelClass.level <= 2) {
                                LevelClass.level++;
                                LevelClass.levelDisplay = LevelClass.level;
                                LevelClass.saveLevel();
                                gameCanvas.appMidlet.showGameScreen();
                            } else {
                                gameCanvas.appMidlet.StartLevelScreen();
                            }
                        }
                    } else if (selected == 4) {
                        try {
                            gameCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
                        } catch (Exception e) {
                        }
                    } else if (selected == 3) {
                        if (gameCanvas.drawMaps.over) {
                            gameCanvas.ShowMenu();
                            gameCanvas.appMidlet.StartLevelScreen();
                        } else if (gameCanvas.drawMaps.levelUp) {
                            stopTimer();
                            gameCanvas.ShowMenu();
                            selected = 2;
                            if (LevelClass.level <= 2) {
                                LevelClass.level++;
                                LevelClass.levelDisplay = LevelClass.level;
                                LevelClass.saveLevel();
                            }
                            gameCanvas.appMidlet.StartLevelScreen();
                        }
                    }
                    break;
            }
        }
    }

    public void stopTimer() {
    }
}
