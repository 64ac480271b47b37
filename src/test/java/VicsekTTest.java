/*
 * Runs the sketch as a live Processing window before each test, drives it by calling its input
 * handlers directly, and measures the drawing by counting dark pixels. The helpers poll frameCount
 * so that each input has been rendered before the pixels are read.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import processing.core.PApplet;

public class VicsekTTest {
  VicsekT sketch = new VicsekT();

  @Before
  public void start() throws Exception {
    PApplet.runSketch(new String[] {"VicsekT"}, sketch);
    waitFrame(1);
  }

  @Test
  public void startDrawsTwoIterations() {
    assertDrawn(2);
  }

  @Test
  public void clickAddsIterationsUpToNumMax() throws Exception {
    click(1);
    assertDrawn(3);
    // Three clicks from 3 iterations leave only 5, so the test expects the count to stop growing
    // at 5.
    click(3);
    assertDrawn(5);
  }

  @Test
  public void keyHeldClickRemovesIterationsDownToZero() throws Exception {
    sketch.keyPressed();
    click(1);
    assertDrawn(1);
    click(2);
    // Two clicks from 1 iteration give 0, so the test expects the count to stop at zero.
    assertDrawn(0);
    sketch.keyReleased();
    click(1);
    assertDrawn(1);
  }

  void click(int times) throws Exception {
    for (int i = 0; i < times; i++) {
      int frame = sketch.frameCount;
      sketch.mousePressed();
      // Waits until frameCount passes the value captured before the press, so at least one new
      // frame has been drawn.
      waitFrame(frame);
    }
  }

  void waitFrame(int frame) throws Exception {
    while (sketch.frameCount <= frame) {
      Thread.sleep(10);
    }
  }

  // Share of dark pixels: each iteration keeps five 166x166 copies of the 500x500 canvas.
  void assertDrawn(int num) {
    sketch.loadPixels();
    int dark = 0;
    for (int pixel : sketch.pixels) {
      // Tests only the low byte, the blue channel, against the midpoint 128.
      dark += (pixel & 0xFF) < 128 ? 1 : 0;
    }
    // For example, 5*166*166/250000 is about 0.551, so after 2 iterations about 0.304 of the
    // pixels should be dark.
    assertEquals(Math.pow(5 * 166 * 166 / 250000.0, num), (double) dark / sketch.pixels.length, 0.01);
  }
}
