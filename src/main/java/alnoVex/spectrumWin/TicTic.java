/*
 * Runs an endless background loop that redraws the spectrum split pane only while its internal
 * frame is on screen. It then sleeps for a delay chosen by whether the receiver is in wide mode,
 * scaled by the refresh setting.
 */
package alnoVex.spectrumWin;

import alnoVex.APPCONS;
import alnoVex.GRAFCONS;

import javax.swing.JInternalFrame;

import receiver.RCONS;
import receiver.Receiver;

public class TicTic extends Thread {
	private SpectrumWindow sw;
	private SpectrumSplitOption sp;
	private JInternalFrame ji;
	private Receiver re;

	public TicTic(SpectrumSplitOption sp, JInternalFrame ji, Receiver rec) {
		this.sp = sp;
		this.ji = ji;
		re = rec;
	}

	public void run() {
		while (true) {
			if (ji.isShowing()) sp.dibuixa(); //el panell ha d'estar visible
			// With RFRESH_VAL 2, k is 7, so the sleep is seven times the base delay.
			int k = 3 * GRAFCONS.RFRESH_VAL + 1; //3 vegades el valor ms
			int STIC;
			if (re.get_state() != RCONS.WIDE_MODE) STIC = APPCONS.SNDELAY * k;
			else STIC = APPCONS.SWDELAY * k;
			try {
				// An interruption is only printed and the loop carries on; nothing ends it.
				Thread.sleep(STIC);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

}
