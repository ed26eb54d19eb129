/*
 * Animates a device with a ruler in centimetres, a turning pulley, a red bar and heap, a blue
 * cursor, a position–time plot and an energy disc, driven by one shared state of position x,
 * velocity v and time t. setNuevo resets that state with a mass m and a SistemaUp integrator. Each
 * mover call advances it by one 0.01 s step, swaps to SistemaDown or back whenever v changes sign,
 * records the turning height and calls repaint. paint first derives every pixel scale from the
 * canvas size and font, then update draws the scene offscreen through dispositivo, which in turn
 * calls datos, energias and graficaOscilacion. setNuevo, mover and all drawing read the scales set
 * by origenEscalas, so they rely on at least one earlier paint.
 */
package variable;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {
	

	/**
	 * Canvas width and height in pixels, refreshed on each paint.
	 */
	int wAncho;
	int wAlto;
	/**
	 * cAlto is the font's line height and cAncho the width of "0"; nearly every offset and size
	 * below is a multiple of these two.
	 */
	int cAlto;
	int cAncho;
	/**
	 * orgX is the x of the bar and the pulley's left edge; orgY is the y of the 0 cm level and of
	 * the time axis; orgXRegla is where the time axis starts.
	 */
	int orgX;
	int orgY;
	int orgXRegla;
	/**
	 * Pixels per centimetre; x is multiplied by 100 before scaling, so x=0.5 with escala 3.41 sits
	 * 170 px above orgY.
	 */
	double escala;
	/**
	 * Pixels per second, fitting tMax seconds between orgXRegla and the right margin.
	 */
	double escTiempo;
	double m=0.3;
	int tipo=0;			// si tipo==0 el bloque sube, si tipo==1 el bloque baja
	/**
	 * Null until setNuevo runs, so mover needs setNuevo first.
	 */
	RungeKutta sistema=null;
	/**
	 * Shared x, v, t, changed in place by sistema.resolver and read by every drawing method.
	 */
	Estado estado=new Estado(0,0,0);
	/**
	 * Only ypoints are read: the start level and each turning height, drawn as short marks at the
	 * left edge.
	 */
	Polygon polRaiz =new Polygon();
	final double tMax=10;
	/**
	 * Trace of the current time window, emptied when a new window starts.
	 */
	Polygon poli=new Polygon();
	/**
	 * multiplicar counts finished tMax windows, so window k spans 10k to 10k+10 s; contador counts
	 * mover calls and thins the trace.
	 */
	int multiplicar=0, contador=0;
	/**
	 * Offscreen image and its Graphics, rebuilt by update when the size no longer matches dim.
	 */
	Image imag;
	Graphics gBuffer;
	Dimension dim;
 
	
	public MiCanvas() {
	   this.setBackground(Color.white);
     }

/**
 * Example: 400 px tall with cAlto 15 and cAncho 7 gives orgY=378 and escala=(378-30-7)/100=3.41;
 * 600 px wide gives orgXRegla=98+45=143 and escTiempo=(600-143-14)/10=44.3.
 */
void origenEscalas(Graphics g){
	   wAncho=this.getSize().width;
       wAlto=this.getSize().height;
       cAlto=g.getFontMetrics().getHeight();
       cAncho=g.getFontMetrics().stringWidth("0");
       orgX=14*cAncho;
   	   orgY=wAlto-cAlto-cAncho;	//Ordenada del nivel 0, según el estiramiento
   	   escala=(orgY-2*cAlto-cAncho)/100.;
   	   orgXRegla=orgX+3*cAlto;
   	   escTiempo=(wAncho-orgXRegla-2*cAncho)/tMax;
	   
}

/**
 * Restarts at x=0, v=0, t=0 with step 0.01; setting npoints to 0 reuses the polygons' arrays, and
 * the first mark uses orgY from the last paint.
 */
void setNuevo(double m){
	this.m=m;
	estado=new Estado(0,0,0);	//Posición inicial
	sistema=new SistemaUp(m,0.01);
	tipo=0;
	polRaiz.npoints=0;
	polRaiz.addPoint(0,orgY);
	multiplicar=0;
	poli.npoints=0;
	contador=0;
	
}

// Avanza un paso de integración del movimiento del bloque de masa m
void mover(){
// Sistema cambiante: tipo==0 el bloque sube, si tipo==1 el bloque baja	
	   switch(tipo){
       // Each call adds 0.01 s to t; when v crosses zero, the integrator for the other direction
       // takes over and the height at that instant is stored.
       case 0: sistema.resolver(estado); 
                if(estado.v<0){
                	sistema=new SistemaDown(m,0.01);
                	// Same height-to-pixel mapping that dispositivo uses for the top of the bar.
                	int y1=orgY-(int)(estado.x*escala*100);
                	polRaiz.addPoint(0,y1);
                	tipo=1;
                }
            	break;
       case 1:sistema.resolver(estado);
                 if(estado.v>0){
                	 sistema=new SistemaUp(m,0.01);
                 	 int y1=orgY-(int)(estado.x*escala*100);
                	 polRaiz.addPoint(0,y1);
                 	 tipo=0;
                }
            	 break;
   }
	   contador++;
     // Example: t=10.01 with multiplicar 0 passes 10 s, so the window advances and the trace
     // restarts at the left of the axis.
     if(estado.t>(multiplicar+1)*tMax){
    	 multiplicar++;
    	poli.npoints=0;
    	
    }
	   
     // repaint leads AWT to call update, not paint, so the scales are not recomputed here.
     repaint();
}

void dispositivo(Graphics g){
	// El dispositivo
	   g.setColor(Color.yellow);
       g.fillRect(0,cAlto,9*cAncho,orgY-cAlto+cAncho);
       g.setColor(Color.black);
       g.drawString("cm",2,2*cAlto-cAncho);
       // Labelled ticks every 10 cm from 0 to 100 and short ticks every 2 cm between; the break at
       // 100 stops short ticks above the top.
       for(int i=0;i<=100;i+=10){
          int y1=orgY-(int)(i*escala); 
		  g.drawLine(9*cAncho,y1,8*cAncho,y1);
		  g.drawString(String.valueOf(i),5*cAncho,y1+cAlto/4);
		  if(i==100)break;
		  for(int j=2;j<10;j+=2){
		      y1=orgY-(int)((i+j)*escala);
		      g.drawLine(9*cAncho,y1,9*cAncho-cAncho/2,y1);}
		  }
	   

 	// Cálculo del ángulo en cada posición
	   double angulo=-(100*estado.x*escala)/cAlto;
	   // The rope moved, 100*x*escala pixels, divided by the radius cAlto gives the rotation in
	   // radians, so the eight spokes π/4 apart turn with x.
	   g.drawOval(orgX,cAncho,2*cAlto,2*cAlto);
	   g.fillOval(orgX+cAlto-2,cAncho+cAlto-2,4,4);
	   for(int i=0;i<8;i++)
	   {
	       int x2=orgX+cAlto+(int)(cAlto*Math.cos(angulo+i*Math.PI/4));
	   	   int y2=cAncho+cAlto-(int)(cAlto*Math.sin(angulo+i*Math.PI/4));
		   g.drawLine(orgX+cAlto,cAncho+cAlto,x2,y2);
	   }
	   
   	// Cálculo de la posición del cursor 
       int y1=2*cAlto+cAncho+(int)(estado.x*escala*100);
	   // The cursor hangs from the pulley's right side and moves down by the same number of pixels
	   // that the bar rises.
	   g.setColor(Color.blue);
	   int x1=orgX+2*cAlto;
	   g.drawOval(x1-cAncho/2,y1,cAncho,cAncho);
	   g.fillRect(x1-cAlto/2,y1+cAncho,cAlto,cAlto);
	   
	// Cálculo de las posiciones del bloque de masa m
       int y2=orgY-(int)(estado.x*escala*100);
       g.setColor(Color.red);
       // Bar from the 0 level up to height x; the heap below orgY has height cAlto*(1-x), e.g.
       // 0.75*cAlto at x=0.25, and none at x=1.
       g.fillRect(orgX-2,y2,4,orgY-y2);
       g.drawLine(9*cAncho,y2,orgX,y2);
       int alto=(int)(cAlto*(1-estado.x));
       g.fillRect(orgX-cAlto,orgY,2*cAlto,alto);
      
       for(int i=0;i<polRaiz.npoints;i++)g.drawLine(0,polRaiz.ypoints[i],2*cAncho,polRaiz.ypoints[i]);
       g.setColor(Color.black);
       // Black lines run from the top of the pulley down to the bar and to the cursor.
       g.drawLine(orgX,y2,orgX,cAlto+cAncho);
       g.drawLine(x1,y1,x1,cAlto+cAncho);
       
       // The three panels are drawn after the device, so they lie on top of it.
       datos(g);
	   energias(g);
       graficaOscilacion(g);
	   
	   
}

void datos(Graphics g){
// Indicador de valores  
	   g.setColor(Color.black);
	   Font oldFont=g.getFont();
	   Font fuente=new Font("Times",Font.BOLD,14);
	   g.setFont(fuente);
	   String numero=String.valueOf((double)Math.round(estado.t*100)/100);
	   // Pads to two decimals: t=1.5 gives "1.5", whose tail ".5" has length 2, so it becomes
	   // "1.50".
	   if(numero.substring(numero.indexOf(".")).length()==2)numero+="0";
	   String texto="t(s): "+numero;
	   g.drawString(texto,wAncho-10*g.getFontMetrics().stringWidth("0"),g.getFontMetrics().getHeight()+cAlto/2);
	   g.setFont(oldFont);
	   
	   int y1=orgY-(int)(estado.x*escala*100);
	   // Height in cm with one decimal beside the bar: x=0.4567 rounds to 457, then 45.7.
	   texto=String.valueOf((double)Math.round(estado.x*1000)/10);
	   g.drawString(texto,10*cAncho,y1-2);
	   texto="v(m/s): "+(double)Math.round(estado.v*100)/100;
	   g.drawString(texto,wAncho-10*cAncho,3*cAlto);
	   
}

void graficaOscilacion(Graphics g){
// Gráfica de oscilación   
	int x1=0;   
	g.setColor(Color.black);
	g.drawString("t(s)",wAncho-3*cAncho,orgY-cAncho/2);
	
	for(int i=0;i<=10;i++){
     x1=orgXRegla+(int)(i*escTiempo);
	 g.drawLine(x1,orgY,x1,orgY+cAncho);
	 // Labels shift by 10 per finished window, so the second window reads 10 to 20.
	 String texto=String.valueOf(10*multiplicar+i);
	 g.drawString(texto,x1-g.getFontMetrics().stringWidth(texto)/2,orgY+cAncho+cAlto);
	 for(int j=1;j<5;j++){
		 x1=orgXRegla+(int)((i+(double)j/5)*escTiempo);
		 g.drawLine(x1,orgY,x1,orgY+cAncho/2);
	 }

	}
	
    int y1=orgY-(int)(escala*estado.x*100);	
	// Offset into the current window: t=13 with multiplicar 1 lies 3*escTiempo right of orgXRegla;
	// the dashes run left to orgX, and at least one is drawn.
	x1=orgXRegla+(int)((estado.t-tMax*multiplicar)*escTiempo);
	int x2=x1;
	do{
		g.drawLine(x2,y1,x2-cAncho/2,y1);
		x2-=cAncho;
	}while(x2>orgX);	
	g.drawLine(orgXRegla,orgY,wAncho,orgY);
	
	
	// A point is added on a paint only when contador is a multiple of 3.
	if(contador%3==0)poli.addPoint(x1,y1);
	g.setColor(Color.red);
	g.fillOval(x1-2,y1-2,4,4);	
	g.drawPolyline(poli.xpoints,poli.ypoints,poli.npoints);

}

void energias(Graphics g){
// Indicador de energías	
    double energiaIni=m*9.8;
	double ePotBloque=m*9.8*(1-estado.x);
	double ePotCadena=estado.x*estado.x*9.8/2;
	double ekBloque=m*estado.v*estado.v/2;
	double ekCadena=estado.x*estado.v*estado.v/2;
	int orgXEnergia=wAncho/2+5*cAlto;
	int rEnergia=wAlto/4-cAncho;
	g.setColor(Color.black);
	g.fillOval(orgXEnergia-rEnergia,wAlto/4-rEnergia,2*rEnergia,2*rEnergia);
	rEnergia=(int)((wAlto/4-cAncho)*(ePotBloque+ePotCadena+ekBloque+ekCadena)/energiaIni);
	g.setColor(Color.pink);
	g.fillOval(orgXEnergia-rEnergia,wAlto/4-rEnergia,2*rEnergia,2*rEnergia);
	// Arcs start at 0° and go from largest to smallest, each overpainting the last: red is
	// ePotCadena, the blue band ePotBloque, the cyan band ekBloque, and pink what is left,
	// ekCadena. At the start, blue fills the whole disc and red spans 0°.
	int angulo=(int)(360*(ePotBloque+ePotCadena+ekBloque)/(ePotBloque+ePotCadena+ekBloque+ekCadena));	
	g.setColor(Color.cyan);
	g.fillArc(orgXEnergia-rEnergia,wAlto/4-rEnergia,2*rEnergia,2*rEnergia,0,angulo);	
	angulo=(int)(360*(ePotBloque+ePotCadena)/(ePotBloque+ePotCadena+ekBloque+ekCadena));	
	g.setColor(Color.blue);
	g.fillArc(orgXEnergia-rEnergia,wAlto/4-rEnergia,2*rEnergia,2*rEnergia,0,angulo);
	angulo=(int)(360*(ePotCadena)/(ePotBloque+ePotCadena+ekBloque+ekCadena));	
	g.setColor(Color.red);
	g.fillArc(orgXEnergia-rEnergia,wAlto/4-rEnergia,2*rEnergia,2*rEnergia,0,angulo);

	g.setColor(Color.red);
	// Legend swatches one cAlto apart, in the same order as the labels below.
	g.fillRect(orgXEnergia+rEnergia+2*cAlto,wAlto/4-cAncho,cAncho,cAlto/4);
	g.setColor(Color.cyan);
	g.fillRect(orgXEnergia+rEnergia+2*cAlto,wAlto/4-cAncho+cAlto,cAncho,cAlto/4);
	g.setColor(Color.blue);
	g.fillRect(orgXEnergia+rEnergia+2*cAlto,wAlto/4-cAncho+2*cAlto,cAncho,cAlto/4);
	g.setColor(Color.pink);
	g.fillRect(orgXEnergia+rEnergia+2*cAlto,wAlto/4-cAncho+3*cAlto,cAncho,cAlto/4);
	
	g.setColor(Color.black);
	g.drawString("Ep. cadena",orgXEnergia+wAlto/4+2*cAlto,wAlto/4-cAncho+cAlto/2);
	g.drawString("Ek. cuerpo",orgXEnergia+wAlto/4+2*cAlto,wAlto/4-cAncho+3*cAlto/2);
	g.drawString("Ep. cuerpo",orgXEnergia+wAlto/4+2*cAlto,wAlto/4-cAncho+5*cAlto/2);
	g.drawString("Ek. cadena",orgXEnergia+wAlto/4+2*cAlto,wAlto/4-cAncho+7*cAlto/2);
	
	
}


// Procedimietos para evitar parpadeo

 public void paint(Graphics g){
	 // Scales follow the current size before the buffered drawing is reused.
	 origenEscalas(g);
	 update(g);
 }

/**
 * Replaces the default update, which clears the area before painting; here the frame is built
 * offscreen and copied with one drawImage, so no blank frame shows. The null check comes first, so
 * dim is not read before it is set.
 */
public void update(Graphics g){
	 Dimension d=getSize();
	 if(gBuffer==null||d.width!=dim.width||d.height!=dim.height){
		    dim=d;
	        imag=createImage(d.width,d.height);
			gBuffer=imag.getGraphics();	
	 }

	gBuffer.setColor(getBackground());
	gBuffer.fillRect(0,0,d.width,d.height);
	gBuffer.setColor(Color.black);
	
	dispositivo(gBuffer);
	g.drawImage(imag,0,0,null);
	
   }




}
