/*
 * Runs one game level as a full-screen canvas that sends painting, key presses and taps to one of
 * three sub-screens chosen by the static CurrentScreen: Gscreen for play, FsaScreen for a
 * full-screen ad and RScreen for results. The constructor scales all images to the screen size.
 * SetIninitalValues must run before the canvas is shown. It resets drawMaps, the result screen and
 * the birds that LevelClass.levelDisplay selects, then starts a Timer that runs GameCanvasTask.
 * ShowMenu saves kisses, returns to the menu and stops every timer. Flags such as ready, playing,
 * Counter_Boolean and screenOk are static and are shared with the other game classes.
 */
package MelnoVio;

import GameObjects.BirdWatcher;
import GameObjects.DrawMaps;
import GameObjects.SnoozingBirds;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends Canvas{
	public static boolean boom_Flag = false;
	public static boolean keyDown = false; 
	private Timer timer = null;
	public int screenH;
	public int screenW;
	public int AdsHeightAdjustment;
	public int selectedMenu;
	public int MaxMenuItem;
	
	public static boolean screenOk = false;
	public static boolean Counter_Boolean = false;
	public static boolean beginGame = false;
	public static boolean playing = false;
	public static boolean ready = true;
	public ApplicationMidlet appMidlet;
	public Image Background;
	public Image back;
	public Image Counter;
	public int selectedMenuMaxValue;
	public int selectedMenuMinValue;

	// fullScreenAds Parameters
	
	public static int CurrentScreen=1;
	public static int SwipeX=0;
	public static int SwipeY=0;
	public static int Gscreen=1;
	public static int FsaScreen=2;
	public static int RScreen=3;
	private FullScreenAd fullScreenAd;
	private boolean[] menuItemEnabled = { false, true};
	private Image readyImage;
	private Image gameOverImage;
	public int TempX;
    public int Tempy;
    public int MaxCol_man=3;
    public int MaxRow_man=1;
    public int TempscreenW;
    public int TempscreeenH;
    public int MaxBalls=5;
    public int IndexBall=0;
    public int MAXscore;
    public int score;
    public int counter=0;
    public Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public Image pause;
    public Image Running_Background;
    public Image SoundOn,SoundOff;
   public boolean gameOver=false;
   public boolean SoundState=false;
   
   public DrawMaps drawMaps;
   
   private int counterFrame=0;
   /** Countdown sprite; never created */
   private Sprite counterSprite=null;
   private ResultScreen resultScreen;
public BirdWatcher watcher;
public SnoozingBirds snooz;
public Image LevelChange;
	
	/**
	 * screenOk turns false only when both dimensions change, and true only when both match the
	 * original size. A change in one dimension leaves it as it was. While it is false, paint shows
	 * an orientation message and all input is ignored.
	 */
	protected void sizeChanged(int w, int h) {
		if (w != screenW && h != screenH) {
			screenOk = false;
		} else if (w == screenW && h == screenH) {
			screenOk = true;
		}
	}
	public GameCanvas(ApplicationMidlet mIDlet) 
	{
		this.setFullScreenMode(true);
		appMidlet=mIDlet;
		// screenW and screenH, read below, are the reference size that sizeChanged compares later
		// sizes against.
		screenOk = true;
		screenH = this.getHeight();
		screenW=this.getWidth();
		// Screens under 240 px tall get 10 px shorter back and sound images and a bottom banner
		// drawn 10 px lower. On a 220 px screen, back is 30 px high and the banner starts at
		// 220-50+10=180.
		if (screenH < 240) {
			AdsHeightAdjustment = 10;
		} else {
			AdsHeightAdjustment = 0;
		}
		// The smaller side goes to TempscreenW and the larger to TempscreeenH whatever the current
		// orientation, so 320x240 gives 240 and 320.
		if (screenW < screenH) {
			TempscreenW=screenW;
			TempscreeenH=screenH;
		} else {
			TempscreenW=screenH;
			TempscreeenH=screenW;
		}
		drawMaps=new DrawMaps(this);
		fullScreenAd=new FullScreenAd(mIDlet);
		try {
			// The back image is about 5/24 of the screen width, 50 px on a 240 px wide screen.
			back=LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int)(0.20833333333333337*screenW),40-AdsHeightAdjustment);
			readyImage=LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"),(int)(screenW*0.625),(int)(screenH*0.41));
			LevelChange=LoadingCanvas.scaleImage(Image.createImage("/res/item/Mission.png"),(int)(screenW*0.625),(int)(screenH*0.41));
			pause=LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"),screenW,(int)(0.3125*screenH));
			gameOverImage=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"),(int)(screenW*0.625),(int)(screenH*0.41));
			SoundOn=LoadingCanvas.scaleImage(Image.createImage("/res/item/ON.png"),(int)(0.16666666666666663*screenW),30-AdsHeightAdjustment);
			SoundOff=LoadingCanvas.scaleImage(Image.createImage("/res/item/OFF.png"),(int)(0.16666666666666663*screenW),30-AdsHeightAdjustment);
		} catch (Exception e) {
		 // One failed load skips the remaining images in this block, and those fields stay null.
		 System.out.println("Exception= "+e);
		}
		fullScreenAd.LoadImages(screenW, screenH);
		resultScreen = new ResultScreen(this);
		watcher= new BirdWatcher(this);
		snooz= new SnoozingBirds(this);
   	}
	public void SetIninitalValues()
	{
		drawMaps.reset();
		resultScreen.layout();
		// Level 1 uses watcher, level 2 uses snooz, and level 3 uses both. The same tests in paint
		// decide which are drawn.
		if(LevelClass.levelDisplay==1 ||LevelClass.levelDisplay==3 )
		{
			System.out.println("Hello Watchert");
			watcher.reset();
		
			watcher.startTimer();
		}
		 if(LevelClass.levelDisplay>=2)
		{
			 System.out.println("Hello Snooz");
			 snooz.reset();
			snooz.startTimer();
		}
		timer=null;
		selectedMenu   = 1;
		MaxMenuItem= 1;
		CurrentScreen=Gscreen;
		IndexBall=0;
		MaxBalls=5;
		
		drawMaps.reset();
		playing = false;
		beginGame=false;
		score=0;
		// With menuItemEnabled {false, true} the range becomes 1 to MaxMenuItem+1 = 2. Value 2 is
		// the bottom banner that drawDownSelection highlights.
		if (menuItemEnabled[0]) {
			selectedMenuMinValue = 0;
		} else
			selectedMenuMinValue = 1;

		if (menuItemEnabled[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		} else
			selectedMenuMaxValue = MaxMenuItem;
		if (timer == null) {
			timer = new Timer();
			// GameCanvasTask first runs after 100 ms, then every 50 ms.
			timer.schedule(new GameCanvasTask(this), 100, 50);
		}
		
		drawMaps.startTimer();
		counter=0;
		// ready=true makes paint overlay the ready image, and gameOver=false removes the game-over
		// image.
		ready=true;
		gameOver=false;
		counterFrame=2;
	}

	
	
	protected void hideNotify() 
	{
		super.hideNotify();
		// Clearing playing means paint shows the pause image on return, unless ready or
		// Counter_Boolean is set.
		playing = false;
	}
	protected void showNotify()
	{
		super.showNotify();
	}
	/**
	 * Paints the current screen.
	 */
	public void paint(final Graphics g) 
	{  
		// While screenOk is false, only the orientation message is drawn.
		if(screenOk){
			if(CurrentScreen==Gscreen)
			{
				   drawMaps.DrawMap(g);
				   if(LevelClass.levelDisplay==1 ||LevelClass.levelDisplay==3 )
				   {
				   watcher.Draw(g);
				   }
				   if(LevelClass.levelDisplay>=2)
				   {
				    snooz.Draw(g);
				   }
					// The bottom banner is drawn after the map and birds, so it sits over them.
					drawDownSelection(g);
					
					
					if(Counter_Boolean)
					{
						counterSprite.setFrame(counterFrame);
						counterSprite.setPosition(screenW/2-counterSprite.getWidth()/2, screenH/2-counterSprite.getHeight()/2);
						counterSprite.paint(g);
					}
					if(ready)
					{
						g.drawImage(readyImage,screenW/2, screenH/2,Graphics.HCENTER|Graphics.VCENTER);	
						
					}
					
					// Pause appears only when none of ready, playing and Counter_Boolean is set.
					// The game-over image and back button are drawn after it and so sit on top.
					if(!ready&&!playing&&!Counter_Boolean)
					{
							g.drawImage(pause,screenW/2, screenH/2,Graphics.HCENTER|Graphics.VCENTER);
					}
					
					if(gameOver)
					{
						g.drawImage(gameOverImage,screenW/2, screenH/2,Graphics.HCENTER|Graphics.VCENTER);
					}
					       g.drawImage(back, screenW - back.getWidth(), screenH-back.getHeight(), Graphics.TOP|Graphics.LEFT);

		    }
			else if(CurrentScreen==RScreen) 
		  {
			g.drawImage(HelpDisplay.Background, 0,0, Graphics.TOP|Graphics.LEFT);
			
			// The high score lives under the record key "HighScore". An empty value means none is
			// saved yet, and a value that fails to parse leaves MAXscore as it was.
			score=drawMaps.kiss;
			String num;
			if((num=rms_counter.Get("HighScore")).length()==0)
			{
				MAXscore=0;
			}
			else
			{
				try{
					MAXscore = Integer.parseInt(num,10);
				}
				catch(NumberFormatException e){
					
				}
			}
			// A score that ties or beats the stored value, or any score when the stored value is
			// 0, is written back. For example, stored "12" and score 15 saves "15". This runs on
			// every RScreen paint.
			if((MAXscore<=score)||(MAXscore==0))
			{
				MAXscore = score;
				rms_counter.Set("HighScore", MAXscore+"");
			}
			resultScreen.paint(g);
		  }
		 else if (CurrentScreen == FsaScreen) 
		 {
		 // The ad is drawn after the banner, so it covers the banner wherever the two overlap.
		 drawDownSelection(g);
		 fullScreenAd.DrawFullScreenAd(g);
		 }
		}
		else
		{
			g.setColor(255,255,255);
			int Width=getWidth();
			// The four message lines sit at fixed y values 20 px apart, from 55 to 115.
			g.drawString("screen orientation change", Width/2, 55, Graphics.HCENTER|Graphics.TOP);
			g.drawString("is not supported", Width/2, 75, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Please switch back to", Width/2, 95, Graphics.HCENTER|Graphics.TOP);
			g.drawString("previous screen orientation", Width/2, 115, Graphics.HCENTER|Graphics.TOP);
			
		}
	}
	
	
	protected void keyPressed(int keyCode) 
	{
		// Keys are ignored while the orientation is wrong. Otherwise they go only to the handler
		// of the current sub-screen.
		if(screenOk)
		{
		   if(CurrentScreen==Gscreen)
		   {
			   drawMaps.keyPressMenu(keyCode);
		   }
		   else if(CurrentScreen==RScreen)
		   {
			   resultScreen.keyPressMenu(keyCode);
		   }
		   else if(CurrentScreen==FsaScreen)
		   {
			   fullScreenAd.keyPressed(keyCode);
		   }
		}
		
		
		
	}
	protected void keyReleased(int keyCode) {
		if(screenOk)
		{
			if(CurrentScreen==Gscreen)
			{
			// Releasing ends the kiss: kissing clears and the sprite returns to FrameSequence2.
			keyDown = false;
			drawMaps.kissing=false;
			drawMaps.BirdKissSprite.setFrameSequence(drawMaps.FrameSequence2);
			}
		}
	}
	
	private void drawDownSelection(Graphics g) 
	{
		try{
			// When the banner item (2) is selected, a green rectangle the size of the banner is
			// filled 2 px above the image. On a 320 px screen the fill is at y 268 and the banner
			// at 270, so a 2 px green edge shows above it. A null addImg1 throws, and the
			// exception is caught, so nothing is drawn.
			if(selectedMenu==(MaxMenuItem+1))
			{
				g.setColor(0,255,0);
				g.fillRect(0,screenH-50-2+AdsHeightAdjustment,MenuCanvas.addImg1.getWidth(),MenuCanvas.addImg1.getHeight());
				System.out.println("Helllo down seletion");
			}
			g.drawImage(MenuCanvas.addImg1,0,screenH-50+AdsHeightAdjustment,Graphics.TOP|Graphics.LEFT);
		}
		catch(Exception e){
		}
	}
	
	public void mypaint(){
		// serviceRepaints blocks until the pending paint has finished, so the caller continues
		// only after the frame is drawn.
		this.repaint();
		this.serviceRepaints();
	}
	
	public void ShowMenu() 
	{
		// Kisses are saved before the screen switch. The play, bird and canvas timers are then all
		// stopped so that none keeps ticking behind the menu.
		LevelClass.saveKisses(); 
		appMidlet.showMenuScreen();
		drawMaps.stopTimer();
		watcher.stopTimer();
		snooz.stopTimer();
		this.stopTimer();
		MenuCanvas.kissFrame=0;
	}

		/**
		 * Pointer dragged events are ignored.
		 * 
		 * @param x
		 * @param y
		 */
		protected void pointerDragged(int x, int y) 
	{

	}

		public void stopTimer() {
			// Clearing the field makes a second call do nothing.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}

		/** Method called when mouse click to handle select */
		protected void pointerPressed(int _x, int _y) {
			
			if(screenOk)
			{
			  if(CurrentScreen==Gscreen)
			  {
				  drawMaps.calculateSelectionitem(_x,_y);
			  }
			  else if(CurrentScreen==RScreen)
			  {
				  resultScreen.handlePointer(_x, _y);
			  }
			  else if(CurrentScreen==FsaScreen)
			  {
				  // On FsaScreen a press is forwarded as fullScreenAd.pointerReleased.
				  fullScreenAd.pointerReleased(_x, _y);
				  
			  }
			}
		}

		
		protected void pointerReleased(int x, int y) 
		{
			if(screenOk)
			{
				if(CurrentScreen==Gscreen)
				{
 				// Lifting the finger ends the kiss in the same way keyReleased does, but keyDown
 				// is left as it is.
 				drawMaps.kissing=false;
				drawMaps.BirdKissSprite.setFrameSequence(drawMaps.FrameSequence2);
				}
			}
			
		}



}
