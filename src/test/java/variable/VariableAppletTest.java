/*
 * Builds the real window through Visor and acts on the applet with dispatched AWT events, so the
 * same listeners run as for a user's click. The timing checks depend on the background thread
 * advancing during Thread.sleep.
 */
package variable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import org.junit.After;
import org.junit.Test;

/**
 * The applet started as Visor starts it, clicked through its real listeners; needs a display.
 */
public class VariableAppletTest {
	Visor visor;

	VariableApplet iniciar(String... args){
		visor=new Visor(args);
		return visor.applet;
	}

	@After
	public void cerrar(){
		visor.dispose();
	}

	void clic(Button boton){
		// dispatchEvent delivers the event to the button's listeners on the calling thread, so
		// effects such as enabled states are visible as soon as clic returns.
		boton.dispatchEvent(new ActionEvent(boton,ActionEvent.ACTION_PERFORMED,""));
	}

	@Test
	public void inicioConTamanoConstruyeLosControles(){
		VariableApplet applet=iniciar("640","400");
		assertEquals(640,applet.getWidth());
		assertEquals(400,applet.getHeight());
		assertTrue(applet.btnEmpieza.isEnabled());
		assertFalse(applet.btnPausa.isEnabled());
		assertFalse(applet.btnPaso.isEnabled());
		// Disposes the first window before opening a second one, because @After only disposes the
		// last.
		visor.dispose();
		// With no arguments both size parameters are null, and the applet is then expected to add
		// no components.
		assertEquals(0,iniciar().getComponentCount());
	}

	@Test
	public void scrollbarFijaLaMasa(){
		VariableApplet applet=iniciar("640","400");
		applet.sbMasa.setValue(60);
		// setValue alone notifies no listener, so the adjustment event is dispatched by hand.
		applet.sbMasa.dispatchEvent(new AdjustmentEvent(applet.sbMasa,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,60));
		assertEquals("0.4",applet.textMasa.getText());
	}

	@Test
	public void empiezaTomaLaMasaYAvanza() throws Exception{
		VariableApplet applet=iniciar("640","400");
		applet.textMasa.setText("0.4");
		clic(applet.btnEmpieza);
		assertEquals(0.4,applet.canvas.m,0);
		assertTrue(applet.btnPausa.isEnabled());
		assertTrue(applet.btnPaso.isEnabled());
		Thread.sleep(300);
		assertTrue(applet.canvas.estado.t>0.05);
		assertTrue(applet.canvas.estado.x>0);
	}

	@Test
	public void pausaDetieneYContinuaSigue() throws Exception{
		VariableApplet applet=iniciar("640","400");
		clic(applet.btnEmpieza);
		clic(applet.btnPausa);
		assertEquals("Continua",applet.btnPausa.getLabel());
		// Waits so that any move already under way finishes before t is read.
		Thread.sleep(100);
		double t=applet.canvas.estado.t;
		Thread.sleep(300);
		// Zero tolerance: while paused, t must not change at all.
		assertEquals(t,applet.canvas.estado.t,0);
		clic(applet.btnPausa);
		assertEquals("  Pausa  ",applet.btnPausa.getLabel());
		Thread.sleep(300);
		assertTrue(applet.canvas.estado.t>t);
	}

	@Test
	public void pasoAvanzaUnPaso() throws Exception{
		VariableApplet applet=iniciar("640","400");
		clic(applet.btnEmpieza);
		clic(applet.btnPausa);
		Thread.sleep(100);
		double t=applet.canvas.estado.t;
		clic(applet.btnPaso);
		assertEquals("Continua",applet.btnPausa.getLabel());
		Thread.sleep(300);
		// Paso after Pausa advances exactly one step, and the label stays Continua.
		assertEquals(t+0.01,applet.canvas.estado.t,1e-9);
	}
}
