/*
 * A plain mutable holder that is shared by reference; its constructor only sets the three fields.
 */
package variable;

/**
 * Estado del bloque: posición x, velocidad v y tiempo t, que RungeKutta avanza en su sitio.
 */
public class Estado {
	double x;
	double v;
	double t;

	Estado(double x,double v,double t){
		this.x=x;
		this.v=v;
		this.t=t;
	}
}
