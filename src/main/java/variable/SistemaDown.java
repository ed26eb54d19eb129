/*
 * Acceleration 9.8(m-x)/(m+x): zero at x=m, and 9.8 at x=0.
 */
package variable;

public class SistemaDown extends RungeKutta{
     double m;
	 
	 SistemaDown(double m,double h){
		 super(h);
		 this.m=m;
	}
	
	public double f(double x, double v, double t){
		double aceleracion=9.8*(m-x)/(m+x);
		return  aceleracion;
	}
	
}
