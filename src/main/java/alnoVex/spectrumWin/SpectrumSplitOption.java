/*
 * Stacks the spectrum plot above its option controls in a vertical split pane and forwards redraw
 * requests to the plot. allData copies the divider position and the receiver's axes, graph type
 * and colour settings into GRAFCONS startup fields.
 */
package alnoVex.spectrumWin;

import alnoVex.GRAFCONS;
import alnoVex.vfoWin.VfoFreq;

import javax.swing.JSplitPane;

import receiver.Receiver;

public class SpectrumSplitOption extends JSplitPane  {

	private Receiver rec;
	private SpectrumPanel spP;
	private SpectrumOption spO;
	public SpectrumSplitOption(Receiver re,VfoFreq vf) {
		rec=re;
		setOrientation(VERTICAL_SPLIT);
		setOneTouchExpandable(true);
		// A weight of 0.9 gives most of any extra height to the spectrum panel when the pane
		// grows.
		setResizeWeight(0.9);
		setDividerLocation(GRAFCONS.SPR_DIV_INI);
		spP=new SpectrumPanel(rec,vf);
		setTopComponent(spP);
		spO=new SpectrumOption(rec);
		setBottomComponent(spO);
		}
		public void dibuixa(){
		spP.dibuixa();
		}
		public void allData() {
			// The divider is saved even when rec is null; the receiver values are copied only when
			// a receiver exists.
			GRAFCONS.SPR_DIV_INI=getDividerLocation();
			if (rec != null) {
				GRAFCONS.AXES_INI=rec.get_axes();
				GRAFCONS.GRAPH_TYPE_INI=rec.get_type();
				GRAFCONS.COLOR_COMB_INI=rec.get_color();
			}
		}
	}
