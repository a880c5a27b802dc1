/*
 * A Swing window that plots a parabola, a horizontal line, or both, by drawing straight onto the
 * panel's Graphics at 10 pixels per unit with the origin at pixel (400, 400). Start draws the
 * axes. Build reads the text fields and plots in a random colour. Reset repaints the panel and
 * redraws the axes. Because nothing overrides painting, any repaint of the panel erases the plots.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class Main extends JFrame {
	static JFrame frame = new JFrame();
	static JPanel panel = new JPanel();
	
	static JButton buildButton = new JButton("Построить");
	static JButton startButton = new JButton("Старт");
	static JButton resetButton = new JButton("Сброс");
	
	static JLabel aLabel = new JLabel("a");
    static JTextField aField = new JTextField(5);
    static JLabel bLabel = new JLabel("b");
    static JTextField bField = new JTextField(5);
    static JLabel cLabel = new JLabel("c");
    static JTextField cField = new JTextField(5);
    static int x = 0;
    static int y = 0;
    static float aScaled = 0;
    static float bScaled = 0;
    static float cScaled = 0;
    static int k = 0;
    static JLabel kLabel = new JLabel("k");
    static JTextField kField = new JTextField(5);
    static JRadioButton parabolaButton = new JRadioButton("Парабола", true);
    static JRadioButton lineButton = new JRadioButton("Прямая", false);
    
	public static void main(String[] args) {
		frame.setSize(800, 800);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frame.add(panel);
		
		
		panel.add(startButton);
		panel.add(buildButton);
		panel.add(resetButton);
		
		panel.add(parabolaButton);
		
		panel.add(aLabel);
	    panel.add(aField);
	    panel.add(bLabel);
	    panel.add(bField);
	    panel.add(cLabel);
	    panel.add(cField);
	    
	    panel.add(lineButton);
	    panel.add(kLabel);
	    panel.add(kField);
		frame.setVisible(true);
		
		startButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				drawAxes();
				buildButton.setEnabled(true);
			}
		});
		
		buildButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				    // Coefficients are scaled by 10 pixels per unit
				    try {
				        // If the text does not parse, a falls back to 1 (scaled to 10) and the
				        // field is rewritten to show it; b and c below fall back the same way but
				        // leave their fields untouched.
				        aScaled = Float.parseFloat(aField.getText()) * 10;
				    } catch (Exception ex) { 
				    	aScaled = 10;
				    	aField.setText("1");
				    }
				    try {
				        bScaled = Float.parseFloat(bField.getText()) * 10;
				    }catch (Exception ex) { 
				    	bScaled = 10;
				    }
				    try {
				        cScaled = Float.parseFloat(cField.getText()) * 10;
				    } catch (Exception ex) { 
				    	cScaled = 10;
				    }
				    
				    // Each channel lies in [100, 200), giving mid-toned colours; the line reuses
				    // the same three values in a different order.
				    int red = (int) ((100 * Math.random()) + 100);
					int green = (int) ((100 * Math.random()) + 100);
					int blue = (int) ((100 * Math.random()) + 100);
					
					Graphics g = panel.getGraphics();
					g.setColor(new Color(red, green, blue));
					if (parabolaButton.isSelected()) {
					for (float x = -100f; x < 100; x+=0.5f){
						// Traces x from -100 to 99.5 pixels in half-pixel steps, plotting y = x²/a
						// units shifted right by b and up by c. Example: a=1, b=0, c=0, x=20 gives
						// the point (420, 400-40) = (420, 360), which is 2 units right and 4 units
						// up.
						g.drawOval(Math.round(x + 400 + bScaled), Math.round(-(x * x)/aScaled) - Math.round(cScaled) + 400, 1, 1);
					}
					}
					g.setColor(new Color(green, blue, red));
					if(lineButton.isSelected()) {
						try {
					// The line sits at y = k units, that is pixel row 400 - 10k; empty or
					// non-integer k text is ignored and no line is drawn.
					g.drawLine(0, 400-((Integer.parseInt(kField.getText())) * 10), 800, 400-((Integer.parseInt(kField.getText())) * 10));
						}catch (Exception e1) { 
				    	
				    }
					}
					g.dispose();
				    
				    }
				
		});
		
		resetButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				// Repainting the panel at once clears earlier drawings before the axes are
				// redrawn.
				panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
				drawAxes();
				}
		});
	}
	   
    // Draws the coordinate axes with tick marks every 10 pixels
    public static void drawAxes(){
    	Graphics g = panel.getGraphics();
    	g.drawLine(0, 400, 800, 400);
    	// The vertical axis starts at row 40 rather than 0.
    	g.drawLine(400, 40, 400, 800);
    	// Draws 80 x-axis ticks at columns 10 to 800. Y-axis ticks are drawn only when h > 4, so
    	// they fall at rows 50 to 780, matching where the vertical axis begins.
    	for (int h = 0; h < 80; h++) {
    		g.drawLine((h + 1) * 10, 400 - 5, (h + 1) * 10, 400 + 5);
    		if(h > 4) {
    			g.drawLine(400 - 5, (h - 1) * 10, 400 + 5, (h - 1) * 10);
    		}
    	}
    	g.dispose();
    }

}
