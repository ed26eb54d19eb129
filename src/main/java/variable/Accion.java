/*
 * Keeps one reference to the applet and compares each event source by identity against its
 * btnEmpieza, btnPausa and btnPaso fields; a source matching none of them is silently ignored.
 */
package variable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lleva el clic de cada botón a su método del applet, según la fuente del evento y no la etiqueta.
 */
public class Accion implements ActionListener {
	VariableApplet applet;

	Accion(VariableApplet applet){
		this.applet=applet;
	}

	public void actionPerformed(ActionEvent e){
		Object fuente=e.getSource();
		// Identity comparison, so these fields must already hold the very buttons this listener
		// was added to.
		if(fuente==applet.btnEmpieza)applet.btnEmpieza_actionPerformed(e);
		else if(fuente==applet.btnPausa)applet.btnPausa_actionPerformed(e);
		else if(fuente==applet.btnPaso)applet.btnPaso_actionPerformed(e);
	}
}
