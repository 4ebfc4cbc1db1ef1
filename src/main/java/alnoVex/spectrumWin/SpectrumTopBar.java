/*
 * Shows a bordered status strip with the frequency and level at one spectrum point on the left and
 * the span and per-point step on the right. The constructor uses the middle sample of the current
 * sweep. Each dibuixa call refetches the sweep and recomputes both labels for the given point
 * index.
 */
package alnoVex.spectrumWin;

import alnoVex.SC;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import receiver.RCONS;
import receiver.Receiver;

public class SpectrumTopBar extends JPanel{
  private Receiver re;
  private JLabel jl1;
  private JLabel jl3;
  private String sfreq;
  private String cfreq;
  private String efreq;
  private String stres;
  private String sspan;
  private int[] v;
  /**
   * Offset subtracted from a raw spectrum sample before it is shown in dB.
   */
  private static final int LIM_DB=100;
  public SpectrumTopBar(Receiver re)
  {
	this.re=re;
	v = re.get_sptr();
	// Middle sample of the sweep; for 321 samples this is index 160.
	int level=v[(v.length-1)/2];
	int span = re.get_span();	
	// The span is split into 320 steps, so a span of 32000 gives a step of 100.
	double step=span/320.0;
    sfreq=RCONS.freqL_toString(re.get_sFreq());
	cfreq=RCONS.freqL_toString(re.get_cFreq());
	efreq=RCONS.freqL_toString(re.get_eFreq());
	sspan=RCONS.freqI_toString((int)Math.round(span/1000.0));
	stres=RCONS.freqI_toString((int)Math.round(step));
	LineBorder lb=new LineBorder(Color.black);
	setBorder(lb);
	setBackground(Color.white);
	setLayout(new BorderLayout());
	// level-LIM_DB is cast to byte, so a sample of 60 shows as -40dB.
	jl1=new JLabel(SC.Mouse+cfreq+"M"+" ("+(byte)(level-LIM_DB)+"dB)");
	jl3=new JLabel("SPAN: "+sspan+"M "+"(Step: "+stres+"K)");
	add(jl1,BorderLayout.WEST);
	add(jl3,BorderLayout.EAST);
  }
  public void dibuixa(int i){
	v = re.get_sptr();
	int span = re.get_span();	
	long start = re.get_sFreq();
	// i must be a valid index into the freshly fetched sweep array, or this throws.
	int level=v[i];
	sspan=RCONS.freqI_toString((int)Math.round(span/1000.0));
	double step=span/320.0;
	stres=RCONS.freqI_toString((int)Math.round(step));
    // Point i lies i steps above the start; start 100000000, step 100 and i 10 give 100001000.
    long freq=(long)(step*i+start);
	String sfreq=RCONS.freqL_toString(freq);
	jl1.setText(SC.Mouse+sfreq+"M"+" ("+(byte)(level-LIM_DB)+"dB)");
	jl3.setText("SPAN: "+sspan+"M "+"(Step: "+stres+"K)");
  }
}
