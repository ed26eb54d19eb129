/*
 * Builds the applet: the canvas in the centre, and below it three buttons plus a mass label, a
 * read-only field and a scrollbar. A single Accion instance listens to all three buttons, and a
 * Hilo built with the applet is started at the end of setup. Empieza reads the mass from the field
 * into canvas.setNuevo, and every button passes a code 0, 1 or 2 to hilo.putMsg. bPausa records
 * which label the Pausa button shows, so that presses alternate between codes 0 and 2.
 */
package variable;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;

public class VariableApplet extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  FlowLayout flowLayout1 = new FlowLayout();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  Panel bevelPanel4 = new Panel();
  Label label1 = new Label();
  TextField textMasa = new TextField();
  FlowLayout flowLayout2 = new FlowLayout();
  Panel bevelPanel3 = new Panel();
  Scrollbar sbMasa = new Scrollbar();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  MiCanvas canvas;
  Hilo hilo;
  boolean bPausa=true;

  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception {
    // If either parameter is missing or not an integer, parseInt throws, init prints the trace,
    // and none of the setup below runs.
    int ancho=Integer.parseInt(this.getParameter("WIDTH"));
	int alto=Integer.parseInt(this.getParameter("HEIGHT"));
	this.setSize(new Dimension(ancho,alto));
	canvas=new MiCanvas();
	hilo=new Hilo(this);
	bevelPanel1.setBackground(Color.lightGray);
    bevelPanel2.setBackground(Color.gray);
    bevelPanel2.setLayout(flowLayout1);
    bevelPanel1.setLayout(borderLayout2);
    flowLayout1.setVgap(10);
    this.setLayout(borderLayout3);
    Accion accion=new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPausa.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");
    bevelPanel4.setLayout(flowLayout2);
    label1.setText("Masa cuerpo/cadena");
    textMasa.setText("0.3");
    textMasa.setColumns(4);
    // The mass can be set only through the scrollbar, so the text is always a number that
    // btnEmpieza_actionPerformed can parse.
    textMasa.setEditable(false);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    bevelPanel3.setLayout(borderLayout1);
    sbMasa.setValue(30);
    sbMasa.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        sbMasa_adjustmentValueChanged(e);
      }
    });
    sbMasa.setOrientation(Scrollbar.HORIZONTAL);
	
    this.add(canvas, BorderLayout.CENTER);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel2, BorderLayout.EAST);
    bevelPanel2.add(btnEmpieza, null);
    bevelPanel2.add(btnPausa, null);
    bevelPanel2.add(btnPaso, null);
    bevelPanel1.add(bevelPanel3,  BorderLayout.CENTER);
    bevelPanel3.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label1, null);
    bevelPanel4.add(textMasa, null);
    bevelPanel3.add(sbMasa, BorderLayout.SOUTH);
	// Pausa and Paso stay off until Empieza has created a state for them to act on.
	btnPausa.setEnabled(false);
	btnPaso.setEnabled(false);
	hilo.start();
  }

void btnEmpieza_actionPerformed(ActionEvent e) {
   btnPausa.setEnabled(true);
   btnPaso.setEnabled(true);
   btnPausa.setLabel("  Pausa  ");
   bPausa=true;
   // Parsing cannot fail, because only sbMasa_adjustmentValueChanged writes this field.
   double masa=(Double.valueOf(textMasa.getText())).doubleValue();
   // Rebuilds the canvas state before the code 2 is sent, so it acts on the new mass.
   canvas.setNuevo(masa);
	hilo.putMsg(2);
  }

void btnPausa_actionPerformed(ActionEvent e) {
   // true means the button shows "Pausa": send 0 and switch to "Continua"; otherwise send 2, the
   // same code Empieza sends.
   if(bPausa){
	  hilo.putMsg(0);
	  btnPausa.setLabel("Continua");
	  bPausa=false;
   }
   else{
   	 btnPausa.setLabel("  Pausa  ");
	 hilo.putMsg(2);
	 bPausa=true;
   }
  }

  void btnPaso_actionPerformed(ActionEvent e) {
   hilo.putMsg(1);
   // After a step, the button reads "Continua", so the next Pausa press sends 2.
   btnPausa.setLabel("Continua");
   bPausa=false;
  }

  public String getAppletInfo() {
    return "(C) Autor Ejemplo. Universidad Ejemplo";
  }

  void sbMasa_adjustmentValueChanged(AdjustmentEvent e) {
   // Integer division truncates: value 60 or 61 gives 40, shown as "0.4"; value 0 gives "0.1".
   int valor=10+sbMasa.getValue()/2;
   textMasa.setText(String.valueOf((double)valor/100));

  }
}
