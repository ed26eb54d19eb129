/*
 * Runs VariableApplet without a browser. main builds the window, and the constructor makes this
 * object the applet's stub, adds the applet, and then calls init and start before showing the
 * frame. By the time init runs, the applet can already read its parameters and ask for a size.
 */
package variable;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * Stands in for the browser or applet viewer that hosts VariableApplet: a window that hands the
 * applet WIDTH and HEIGHT (first and second argument, as an applet tag's width and height), sizes
 * itself when the applet resizes, calls init and start, and ends the program when closed.
 * Example: java -cp target/classes variable.Visor 640 400
 */
public class Visor extends Frame implements AppletStub {
	String[] args;
	VariableApplet applet=new VariableApplet();

	Visor(String[] args){
		super("VariableApplet");
		this.args=args;
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		// setStub has to come before init, because Applet routes getParameter and resize through
		// the stub.
		applet.setStub(this);
		add(applet);
		applet.init();
		applet.start();
		setVisible(true);
	}

	public static void main(String[] args){
		new Visor(args);
	}

	public String getParameter(String nombre){
		// WIDTH maps to 0 and HEIGHT to 1, ignoring case, and any other name maps to args.length.
		// The check below turns that into null, and a missing argument gives null too: with args
		// {"640"}, HEIGHT gives i=1, and 1<1 fails.
		int i=nombre.equalsIgnoreCase("WIDTH")?0:nombre.equalsIgnoreCase("HEIGHT")?1:args.length;
		return i<args.length?args[i]:null;
	}

	public void appletResize(int ancho,int alto){
		applet.setPreferredSize(new Dimension(ancho,alto));
		// pack sizes the frame around the applet's new preferred size plus the frame's insets.
		pack();
	}

	public boolean isActive(){
		return true;
	}

	public URL getDocumentBase(){
		return null;
	}

	public URL getCodeBase(){
		return null;
	}

	public AppletContext getAppletContext(){
		return null;
	}
}
