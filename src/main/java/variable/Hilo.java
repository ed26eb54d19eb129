/*
 * A worker thread that repeatedly calls applet.canvas.mover, gated by a code that other threads
 * set through putMsg; this object's monitor guards msg and wakes the waiting loop.
 */
package variable;

/**
 * Hilo de la simulación. Códigos de putMsg: 0 para tras el paso en curso, 1 da un solo paso y
 * 2 avanza sin parar, cada paso de 0.01 s seguido de una pausa de 10 ms (casi tiempo real).
 */
public class Hilo extends Thread {
	VariableApplet applet;
	int msg=0;

	Hilo(VariableApplet applet){
		this.applet=applet;
	}

	synchronized void putMsg(int msg){
		this.msg=msg;
		notify();
	}

	public void run(){
		// An interrupt during wait or sleep leaves the loop and ends the thread.
		try{
			while(true){
				synchronized(this){
					// Espera mientras no hay nada que hacer: antes de Empieza no hay sistema.
					while(msg==0)wait();
					// Code 1 is consumed here, so the next pass waits again after exactly one
					// move.
					if(msg==1)msg=0;
				}
				// The move and the sleep run outside the lock, so putMsg never waits for a step to
				// finish.
				applet.canvas.mover();
				sleep(10);
			}
		}catch(InterruptedException e){
		}
	}
}
