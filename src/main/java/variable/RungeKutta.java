/*
 * Advances x and v by one fourth-order Runge–Kutta step of size h for x'=v, v'=f(x,v,t);
 * subclasses give f, and resolver changes the passed Estado in place.
 */
package variable;

public abstract class RungeKutta {
	double h;

	RungeKutta(double h){
	this.h=h;	
	}

public void resolver(Estado e){
    double x=e.x;
    double v=e.v;
    double t=e.t;
    
    // k terms are position increments and l terms velocity increments; each stage evaluates at the
    // estimates of the previous one.
    double k1=h*v;
	double l1=h*f(x,v,t);
	double k2=h*(v+l1/2);
	double l2=h*f(x+k1/2,v+l1/2,t+h/2);
	double k3=h*(v+l2/2);
	double l3=h*f(x+k2/2,v+l2/2,t+h/2);
	double k4=h*(v+l3);
	double l4=h*f(x+k3,v+l3,t+h);
	
	x+=(k1+2*k2+2*k3+k4)/6;
	v+=(l1+2*l2+2*l3+l4)/6;

    e.x=x;
    e.v=v;
    e.t=t+h;	
}
public abstract double f(double x,double v,double t);

}
