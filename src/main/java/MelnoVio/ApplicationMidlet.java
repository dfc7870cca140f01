/*
 * Builds every screen once in the constructor and swaps the Display between them, keeping the
 * current screen number in the static ScreenNo (0 ad form, 1 menu, 2 level select, 3 help, 4
 * game). Each show method sets ScreenNo before calling setCurrent, so startApp and resumeScreen
 * can return to the last screen shown. startApp shows the game canvas as it stands, while
 * resumeScreen goes through showGameScreen and so resets the game.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
    private WrapperAd wrapperAd;
    private LoadingCanvas loadingCanvas;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;
    private LevelClass levelClass;
    static String appId = "";
    static String appStore = "";
    
public static int ScreenNo=0;
	private HelpDisplay helpDisplay;
	public static ApplicationMidlet instance;

    public ApplicationMidlet() 
	{
		// ScreenNo is static, so it is cleared here so that a new instance begins at the ad form.
		ScreenNo=0;
		instance = this;
		// getAppProperty returns null when the descriptor has no such key.
		appId = this.getAppProperty("App-ID");
		appStore = this.getAppProperty("App-Store");
		
		wrapperAd = new WrapperAd();
		loadingCanvas = new LoadingCanvas(this);
		
		menuCanvas = new MenuCanvas(this);
		helpDisplay = new HelpDisplay(this);
		gameCanvas = new GameCanvas(this);
		levelClass = new LevelClass(this);
		
	}
	
public void constructorMainApp(){
	
	
}

    
    
	public void startApp() 
	{
		if(ScreenNo==0)
		{
			wrapperAd.AdsForm(this,true);
			Display.getDisplay(this).setCurrent(wrapperAd);
		}
		else if(ScreenNo==1)
		{
			showMenuScreen();
		}
		else if(ScreenNo==2)
		{
			StartLevelScreen();
		}
		else if(ScreenNo==3)
		{
			showHelpScreen();
		}
		else if(ScreenNo==4)
		 {
			 // Unlike resumeScreen, this does not call SetIninitalValues, so the running game
			 // state is kept.
			 Display.getDisplay(this).setCurrent(gameCanvas);
		 }
	}

	/** Called when the application is paused. */
	protected void pauseApp() 
	{
	}
	/** Called by midlet when exiting application */
	protected void destroyApp(boolean uncon) 
	{
	
	}

	public void iOpenUrl(String url)
	{
		System.out.println("oepn URL"+url);
		try{
			// Failures are swallowed, so an unopenable URL leaves the current screen unchanged.
			this.platformRequest(url);
			
		}
		catch (Exception e) 
		{
			
		}
	}
	
	/** Exits the application. */
	final void exitApp() 
	{
		destroyApp(false);
		notifyDestroyed();
	}

	
	public void StartLevelScreen() 
	{
		ScreenNo=2;
		levelClass.setInitial();
		
		Display.getDisplay(this).setCurrent(levelClass);
	}
	
	final void showHelpScreen() 
	{
		ScreenNo=3;
		helpDisplay.layout();
		Display.getDisplay(this).setCurrent(helpDisplay);
	}
	
	
	final void showMenuScreen() 
	{
		ScreenNo=1;
		Display.getDisplay(this).setCurrent(menuCanvas);
	}
	
	final void showGameScreen() 
	{ 
		ScreenNo=4;
		// The game is reset before it becomes current, so the first paint sees fresh state.
		gameCanvas.SetIninitalValues();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	protected final void resumeScreen()
	{
		if(ScreenNo==1)
		{
			showMenuScreen();
		}
		else if(ScreenNo==2 )
		{
			StartLevelScreen();
		}
		else if(ScreenNo==3) 
		{
		    showHelpScreen();
			
		}
		else if(ScreenNo==4)
		 {
			showGameScreen();
		 }
		else
		{
			// ScreenNo 0, or any unknown value, falls back to the loading canvas.
			Display.getDisplay(this).setCurrent(loadingCanvas);
		}
	}
 }
