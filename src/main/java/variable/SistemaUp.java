/*
 * Same as SistemaDown's acceleration, with v² subtracted in the numerator.
 */
package variable;

public class SistemaUp extends RungeKutta{
	double m;
	
	SistemaUp(double m,double h){
		super(h);
		this.m=m;
	}
	
	public double f(double x,double v,double t){
		double aceleracion=(9.8*(m-x)-v*v)/(m+x);
		return aceleracion;
	}

}
