/*
 * Launches the application once, then drives its Swing controls on the event thread and checks the
 * drawn panel by capturing its screen area with a Robot. Each action goes through edt, which
 * blocks until the action has run and the event queue is idle, so a capture sees finished
 * painting. Pixels are classed by channel ranges: dark below 100, curve colour 100..199, searched
 * in a 5x5 window. Tests share one window, so each drawing test repaints first instead of relying
 * on test order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

// Drives the real window under a display and reads what it drew from the screen.
public class MainTest {
	static Robot robot;

	@BeforeClass
	public static void start() throws Exception {
		// Starts the application once for the whole class, so every test shares one window and its
		// component state.
		Main.main(new String[0]);
		robot = new Robot();
		robot.waitForIdle();
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
		// Waiting for idle after invokeAndWait lets queued repaints run before any capture.
		robot.waitForIdle();
	}

	// Clears the panel, then presses Построить with b=2, c=3; a null a or k leaves that choice off.
	static BufferedImage build(String a, String k) throws Exception {
		edt(Main.panel::repaint);
		edt(() -> {
			Main.parabolaButton.setSelected(a != null);
			Main.lineButton.setSelected(k != null);
			Main.aField.setText(a);
			Main.bField.setText("2");
			Main.cField.setText("3");
			Main.kField.setText(k);
			Main.buildButton.doClick();
		});
		return shot();
	}

	static BufferedImage shot() {
		// Captures only the panel's area, so the pixel coordinates in the tests are relative to
		// the panel.
		return robot.createScreenCapture(new Rectangle(Main.panel.getLocationOnScreen(), Main.panel.getSize()));
	}

	// Every channel of the pixel lies in from..to-1.
	static boolean channelsIn(BufferedImage img, int x, int y, int from, int to) {
		boolean in = true;
		// Shifts 0, 8 and 16 pick blue, green and red; alpha is never checked.
		for (int shift = 0; shift <= 16; shift += 8) {
			int channel = img.getRGB(x, y) >> shift & 0xff;
			in &= channel >= from && channel < to;
		}
		return in;
	}

	static boolean dark(BufferedImage img, int x, int y) {
		return channelsIn(img, x, y, 0, 100);
	}

	// The curve colours have every channel in 100..199: neither background nor axes.
	static boolean curveNear(BufferedImage img, int x, int y) {
		// Scans the 5x5 block around the point, so callers keep x and y at least 2 pixels inside
		// every edge.
		for (int i = x - 2; i <= x + 2; i++) {
			for (int j = y - 2; j <= y + 2; j++) {
				if (channelsIn(img, i, j, 100, 200)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void startLaysOutEveryControl() {
		for (JComponent control : new JComponent[] {Main.startButton, Main.buildButton, Main.resetButton,
				Main.parabolaButton, Main.aLabel, Main.aField, Main.bLabel, Main.bField, Main.cLabel, Main.cField,
				Main.lineButton, Main.kLabel, Main.kField}) {
			assertFalse(control.getBounds().isEmpty());
			assertTrue(new Rectangle(Main.panel.getSize()).contains(control.getBounds()));
		}
	}

	@Test
	public void startDrawsAxes() throws Exception {
		edt(Main.panel::repaint);
		edt(Main.startButton::doClick);
		BufferedImage img = shot();
		assertTrue(dark(img, 605, 400));
		assertTrue(dark(img, 400, 605));
		assertTrue(dark(img, 10, 396));
	}

	@Test
	public void buildDrawsParabola() throws Exception {
		BufferedImage img = build("1", null);
		assertTrue(curveNear(img, 420, 370));
		assertTrue(curveNear(img, 440, 330));
	}

	@Test
	public void buildDrawsLine() throws Exception {
		BufferedImage img = build(null, "5");
		assertTrue(curveNear(img, 2, 350));
		assertTrue(curveNear(img, 797, 350));
	}

	@Test
	public void resetLeavesOnlyAxes() throws Exception {
		build("1", "5");
		edt(Main.resetButton::doClick);
		BufferedImage img = shot();
		// After reset, neither the parabola point nor the line point may show curve colour, while
		// the axis pixels must stay dark.
		assertFalse(curveNear(img, 440, 330) || curveNear(img, 2, 350));
		assertTrue(dark(img, 605, 400) && dark(img, 400, 605));
	}

	@Test
	public void badValuesFallBackOrDrawNothing() throws Exception {
		// An empty a is expected to be replaced by 1 in its field and still draw a parabola, while
		// a k of 2.5 must draw no line anywhere down the left and right edge columns.
		BufferedImage img = build("", "2.5");
		assertEquals("1", Main.aField.getText());
		assertTrue(curveNear(img, 440, 330));
		// Starting at 2 and stopping 2 short of the height keeps the 5x5 window inside the image.
		for (int y = 2; y < img.getHeight() - 2; y++) {
			assertFalse(curveNear(img, 2, y) || curveNear(img, 797, y));
		}
	}
}
