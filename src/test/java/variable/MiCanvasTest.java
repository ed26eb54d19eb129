/*
 * Drives MiCanvas directly, with no thread or window: each test calls setNuevo, then calls mover
 * repeatedly and checks the fields it exposes (estado, tipo, sistema, polRaiz, multiplicar, poli).
 */
package variable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The motion rules as MiCanvas joins SistemaUp, SistemaDown and RungeKutta.
 */
public class MiCanvasTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from a fresh MiCanvas.
	 */
	MiCanvas canvas=new MiCanvas();

	@Test
	public void subeGiraYVuelve(){
		canvas.setNuevo(0.3);
		canvas.mover();
		assertTrue(canvas.estado.x>0&&canvas.estado.v>0);
		while(canvas.tipo==0&&canvas.estado.t<5)canvas.mover();
		assertTrue(canvas.sistema instanceof SistemaDown);
		assertEquals(2,canvas.polRaiz.npoints);
		assertTrue(canvas.estado.x>0.3);
		while(canvas.tipo==1&&canvas.estado.t<5)canvas.mover();
		assertTrue(canvas.sistema instanceof SistemaUp);
		assertEquals(3,canvas.polRaiz.npoints);
	}

	@Test
	public void elEjeAvanzaDiezPasados10s(){
		canvas.setNuevo(0.3);
		// multiplicar must still be 0 after 999 calls and must be 1 after 1001.
		for(int i=0;i<999;i++)canvas.mover();
		assertEquals(0,canvas.multiplicar);
		canvas.mover();
		canvas.mover();
		assertEquals(1,canvas.multiplicar);
		assertEquals(0,canvas.poli.npoints);
	}

	@Test
	public void seAsientaEnXIgualAM(){
		canvas.setNuevo(0.4);
		// After 6000 moves, x must lie within 0.03 of the value given to setNuevo.
		for(int i=0;i<6000;i++)canvas.mover();
		assertEquals(0.4,canvas.estado.x,0.03);
	}
}
