package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer shown inside MenuCanvas. It has no selection, so the up and down keys do nothing.
 */
public class DisclamerScreen    {
		public MenuCanvas menuCanvas;	
		/** Canvas dimensions in pixels */
		int canvasHeight = Constants.CANVAS_HEIGHT;

		private int canvasWidth = Constants.CANVAS_WIDTH;

		/** Disclaimer text */
		private String text = "This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
		 private String[] textRows;
		 private int rowIndex;
		 private int rowY;
		/** Screen font */
		private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		/**
		 * Creates the disclaimer screen.
		 * 
		 */
		public DisclamerScreen(MenuCanvas menuCanvas) {
			this.menuCanvas=menuCanvas;
		}

		/**
		 * Paints the disclaimer into the given graphics.
		 * 
		 * @param g
		 *            The graphics object
		 */
		final void draw(Graphics g) {
			g.setColor(255, 255, 255);
			
			// The back button is drawn first and again last, so it stays on top of the wrapped
			// text.
			drawBackButton(g);
			// Text is rewrapped to the canvas width on every paint. Rows start 10 px below the top
			// banner and step by the font height.
			textRows=HelpScreen.getTextRows(text, font, canvasWidth);
			rowY =MenuCanvas.addImg.getHeight()+10 - MenuCanvas.adOffset;
			rowIndex=0;
			g.setFont(font);
			while(rowIndex<textRows.length)
			{
				
				// Anchor 0 behaves as TOP|LEFT, 2 px from the left edge.
				g.drawString(textRows[rowIndex], 2, rowY, 0);
				rowY += font.getHeight();
				
			    rowIndex++;
			}
		
			// Both banners are always underlined, since neither can be selected.
			try {
				if(MenuCanvas.addImg!=null)
				{
				  g.setColor(246,234,46);
				  g.fillRect(0,40-MenuCanvas.adOffset,canvasWidth,2);
				 }
				
				if(MenuCanvas.addImg1!=null)
				{
					  g.setColor(246,234,46);
					  g.fillRect(0,canvasHeight - 40-2 + MenuCanvas.adOffset,canvasWidth,2);
				}
			
			 }catch (Exception e) {
			}

			drawBackButton(g);

		}
        private void drawBackButton(Graphics g)
		{
        	// The image sits flush with the bottom-right corner.
        	g.drawImage(menuCanvas.appMidlet.gameCanvas.back,canvasWidth -menuCanvas.appMidlet.gameCanvas.
					back.getWidth(), canvasHeight -menuCanvas.appMidlet.gameCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	
		
		
		protected final void handleCommand(int code) {
			
			switch (code) {

			case -1:

				break;

			case -2:

				break;
				case -5:
					 // The OK key and a tap on the bottom banner open addURL1. A tap on the top
					 // banner opens addURL, in handlePointer.
					  try{
						  menuCanvas.appMidlet.platformRequest(MenuCanvas.addURL1);
	                	  }
	                	  catch(Exception e){
	                		  System.out.println("Add");
	                	  }
					 break;
					case -7:
						MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
						break;


		}
		}
		
	     protected final void handlePointer(int _x, int _y) {
	        	
	        	
	        	  // The bottom banner band triggers -5 and the top one opens addURL. The back-button
	        	  // corner is left out of the bottom band and handled by the last branch.
	        	  if((((_x>0) && (_x<canvasWidth) && (_y>canvasHeight-MenuCanvas.addImg.getHeight()) && (_y<canvasHeight-LoadingCanvas.back.getHeight())))||
	                      (((_x>0) && (_x<canvasWidth-LoadingCanvas.back.getWidth()) && (_y>canvasHeight-MenuCanvas.addImg.getHeight()) && (_y<canvasHeight)))){
	             	 handleCommand(-5);
	        		  }
	        	 else	 if((((_x>(0)) && (_x<(canvasWidth)) && (_y>(0)) && (_y<(MenuCanvas.addImg.getHeight())))) 
	        		 ){
	        		 menuCanvas.appMidlet.iOpenUrl(MenuCanvas.addURL);
	        	  }
	        	 else	 if((((_x>(canvasWidth-menuCanvas.appMidlet.gameCanvas.back.getWidth())) && (_y>(canvasHeight-menuCanvas.appMidlet.gameCanvas.back.getHeight()))))){
	        		  
	        		 MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
	        	  }
	           }
		
	}
