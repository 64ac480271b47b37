import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PImage;

public class VicsekT extends PApplet {
  final int numMax = 5;
  //numero iterazioni max
  int num = 2;
  int dim,dim3,dim32;
  boolean scende = false;
  PImage immagine,immagine2;// per blending
  // cartella data per le immagini
  
  public void setup() {
    size(500,500);
    smooth();
    dim = width;
    // un terzo della dimensione, la base di tutto!!!
    dim3 = dim/3;
    dim32 = 2*dim3;
    immagine = loadImage("buttons.gif");
    // Frames are drawn only through redraw() in mousePressed.
    noLoop();
  }// fine setup
  
  public void keyPressed(){
    scende = true;
  }
  
  public void keyReleased(){
    scende = false;
  }
  public void mousePressed() {
    // Holding any key lowers the iteration count, down to 0; otherwise a click raises it, up to
    // numMax.
    if (scende && num > 0){
      num--;
    }
    else if (!scende && num < numMax){
      num++;
    }
    redraw();
  }// fine mousePressed
  
  public void draw() {
    background(255);
    image(immagine,0,0,dim,dim);
    //copio immagine originale
    for (int i = 0; i < num; i++) {
      loadPixels();
      immagine2 = createImage(dim,dim, PConstants.RGB);
      // Snapshot the current canvas before clearing it, so each pass shrinks the previous result
      // rather than the original image.
      System.arraycopy(pixels,0,immagine2.pixels,0,pixels.length);
      background(255);
      // Five copies at one third scale on the corners and centre of a 3x3 grid; with width 500,
      // dim3 is 166 and dim32 is 332.
      blend(immagine2,0,0,dim,dim,0,0,dim3,dim3,PConstants.BLEND);
      //quadrato alto a sinistra
      blend(immagine2,0,0,dim,dim,dim32,0,dim3,dim3,PConstants.BLEND);
      //alto destra
      blend(immagine2,0,0,dim,dim,dim3,dim3,dim3,dim3,PConstants.BLEND);
      //centrale
      blend(immagine2,0,0,dim,dim,0,dim32,dim3,dim3,PConstants.BLEND);
      //basso sinistra
      blend(immagine2,0,0,dim,dim,dim32,dim32,dim3,dim3,PConstants.BLEND);
      //basso destra
    }// fine ciclo for
  }
  //funzione main
  static public void main(String args[]) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "VicsekT" });
  }

}
