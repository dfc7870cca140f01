package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * About screen drawn inside MenuCanvas. The selection runs 0 (top banner), 1 (privacy link) and 2
 * (bottom banner), and starts on 1.
 */
public class Aboutscreen    {
		public MenuCanvas menuCanvas;	
		/** Canvas dimensions in pixels */
		int canvasHeight = Constants.CANVAS_HEIGHT;

		private int canvasWidth = Constants.CANVAS_WIDTH;

		/** Screen font */
		private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		private int selected = 1;
		private int itemCount = 1;
		/** Menu properties */
		private int firstIndex;
		private int lastIndex;
		private boolean[] itemEnabled = { true, true};

		/**
		 * Creates the about screen and sets the selection bounds.
		 * 
		 */
		public Aboutscreen(MenuCanvas menuCanvas) {
			this.menuCanvas=menuCanvas;

			// With both itemEnabled entries true, firstIndex is 0 and lastIndex is itemCount+1,
			// which is 2.
			if (itemEnabled[0])
				firstIndex = 0;
			else
				firstIndex = 1;

			if (itemEnabled[1])
				lastIndex = itemCount+1;
			else
				lastIndex = itemCount;

		}

		/**
		 * Paints the about screen into the given graphics.
		 * 
		 * @param g
		 *            The graphics object
		 */
		final void draw(Graphics g) {

			g.setColor(255, 255, 255);
			g.setFont(font);

			// Rows step by font height plus 5 below the top banner, all shifted up by
			// MenuCanvas.adOffset. With a 40 px banner and a 12 px font they sit at 45, 62, 79 and 96
			// before the shift.
			g.drawString("Hide & Kiss",this.canvasWidth / 2,MenuCanvas.addImg.getHeight()+5 - MenuCanvas.adOffset,Graphics.HCENTER | Graphics.TOP);
			g.drawString("Version: 1.0.0", this.canvasWidth / 2, MenuCanvas.addImg.getHeight()+5 + 1 * (font.getHeight()+5)
					- MenuCanvas.adOffset, Graphics.HCENTER| Graphics.TOP);
			g.drawString("Developed By:", this.canvasWidth / 2, MenuCanvas.addImg.getHeight()+5 + 2 * (font.getHeight()+5)
					- MenuCanvas.adOffset, Graphics.HCENTER| Graphics.TOP);
			g.drawString("Sample Studio", this.canvasWidth / 2, MenuCanvas.addImg.getHeight()+5 + 3 * (font.getHeight()+5)
					- MenuCanvas.adOffset, Graphics.HCENTER| Graphics.TOP);
			
			g.setColor(255, 255, 255);
			g.drawString("Read Privacy policy", canvasWidth / 2, this.canvasHeight
					- MenuCanvas.addImg.getHeight() - (font.getHeight()+5) + MenuCanvas.adOffset, Graphics.HCENTER
					| Graphics.TOP);

			// Any exception here, such as from a missing banner image, skips the highlight for
			// this frame only.
			try {
				if((MenuCanvas.addImg!=null) && (selected==0)){
					  g.setColor(246,234,46);
					  g.fillRect(0,40-MenuCanvas.adOffset,canvasWidth,2);
					 }
					 else if((MenuCanvas.addImg1!=null) && (selected==itemCount+1)){
					  g.setColor(246,234,46);
					  g.fillRect(0,this.canvasHeight - 40-2 + MenuCanvas.adOffset,canvasWidth,2);
					 }
					 else{
					  // No colour is set in this branch, so the underline uses the white set
					  // above.
					  g.fillRect((this.canvasWidth / 2)
								- (font.stringWidth("Read Privacy policy") / 2), this.canvasHeight
								- MenuCanvas.addImg.getHeight() -5+ MenuCanvas.adOffset, font.stringWidth("Read Privacy policy"), 2);
					 }
				 }catch (Exception e) {
				 }

			g.drawImage(menuCanvas.appMidlet.gameCanvas.back,canvasWidth -menuCanvas.appMidlet.gameCanvas.
					back.getWidth(), canvasHeight -menuCanvas.appMidlet.gameCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

		}

		/**
		 * Handles the key codes targeted for this screen.
		 * 
		 * @param code
		 *            The key code to handle
		 */
		protected final void handleCommand(int code) {
			
			switch (code) {

			// Moving up below firstIndex wraps to lastIndex, and moving down past lastIndex wraps
			// back, so the selection cycles through 0, 1 and 2.
			case -1:

				 selected--;
				if (selected < firstIndex)
					selected = lastIndex;

				break;

			case -2:

				selected++;
				if (selected > lastIndex)
					selected = firstIndex;

				break;
				case -5:
					 // Activation opens the link for the current selection. platformRequest
					 // failures are only logged.
					 if(selected==0){
					  try{
						  menuCanvas.appMidlet.platformRequest(MenuCanvas.addURL);
	                	  }
	                	  catch(Exception e){
	                		  System.out.println("Add");
	                	  }
					 }
					 else if(selected==1){
						  try{
							  menuCanvas.appMidlet.platformRequest("http://www.sample-studio.example/privacy-policy.html");
		                	  }
		                	  catch(Exception e){
		                		  System.out.println("Add");
		                	  }
						 }
					 else if(selected==itemCount+1){
						  try{
							  menuCanvas.appMidlet.platformRequest(MenuCanvas.addURL1);
		                	  }
		                	  catch(Exception e){
		                		  System.out.println("Add");
		                	  }
						 }
					 break;
					case -7:
						// Both -7 and a tap on the back image return to MenuCanvas.MENU_SCREEN.
						MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
						break;

		}
		}
		 protected final void handlePointer(int _x, int _y) {
			 // A tap in either banner band selects that banner and activates it. The bottom band
			 // leaves out the back-button corner, which the last branch handles. Bounds are
			 // strict, so edge pixels are ignored.
			 if((((_x>0) && (_x<canvasWidth) && (_y>canvasHeight-MenuCanvas.addImg.getHeight()) && (_y<canvasHeight-LoadingCanvas.back.getHeight())))||
	                 (((_x>0) && (_x<canvasWidth-LoadingCanvas.back.getWidth()) && (_y>canvasHeight-MenuCanvas.addImg.getHeight()) && (_y<canvasHeight)))){
	        	 selected=itemCount+1;
	        	 handleCommand(-5);
		        	  }
			 else	 if((((_x>(0)) && (_x<(canvasWidth)) && (_y>(0)) && (_y<(MenuCanvas.addImg.getHeight())))) 
		        	 ){
		        		 selected=0;
		        		 handleCommand(-5);
		        	  }
			 else	 if((((_x>(canvasWidth-menuCanvas.appMidlet.gameCanvas.back.getWidth())) && (_y>(canvasHeight-menuCanvas.appMidlet.gameCanvas.back.getHeight()))))){
	        		  
	        		 MenuCanvas.currentScreen = MenuCanvas.MENU_SCREEN;
	        	  }
		 }
		
	}
