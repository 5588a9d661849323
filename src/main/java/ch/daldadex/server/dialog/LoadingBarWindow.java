/*
 * Borderless progress window over the main frame that counts add calls up to a fixed total and
 * closes itself on reaching it. The thread started in the constructor only sleeps in 100 ms steps
 * until stopIt clears the flag and interrupts it.
 */
package ch.daldadex.server.dialog;

import ch.daldadex.server.gui.MainFrame;

import java.awt.BorderLayout;

import javax.swing.JProgressBar;
import javax.swing.JWindow;

public class LoadingBarWindow extends JWindow implements Runnable{

   /**
    * Atribut
    */
   private Thread process;
   private boolean runner=true;
   private BorderLayout layout;
   private int size;
   private int position=0;
   private JProgressBar bar;


   public LoadingBarWindow(int size){

   	 super(MainFrame.getInstance());
   	 this.process=new Thread(this);
   	 process.start();
   	 setSize(300,20);
     this.size=size;
     layout=new BorderLayout();
     // Arguments are orientation 0 (horizontal), minimum 0 and maximum size; with size 3 the third
     // add fills the bar and disposes the window.
     bar = new JProgressBar(0,position,size);
     getContentPane().setLayout(layout);
     getContentPane().add(bar,BorderLayout.CENTER);

   }

   public void run(){

   	 while(runner) {
   	   try{
   	     Thread.sleep(100);
   	   }catch(InterruptedException ie){}
   	 }

   }

   public void add() {
   	 position++;
   	 bar.setValue(position);

   	 if(position==size) {
   	   this.dispose(); // JWindow
   	   stopIt();
   	 }
   }

   public void stopIt() {

   	 if(runner==true) {
   	   runner=false;
   	   process.interrupt();
   	 }
   }

}
