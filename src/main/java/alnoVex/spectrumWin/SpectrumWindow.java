/*
 * Draws the receiver's latest sweep as a line, outlined bars or filled bars over an optional grid.
 * Sample index is scaled to the panel width and sample value to the panel height. The constructor
 * requests a sweep so that the array length sets the horizontal data range. dibuixa refetches the
 * array and schedules a repaint, and mouse events go to the owning SpectrumPanel.
 */
package alnoVex.spectrumWin;

import alnoVex.GRAFCONS;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import receiver.RCONS;
import receiver.Receiver;

public class SpectrumWindow extends JPanel {

	private Receiver rec;
	/**
	 * Data-space bounds: x runs over sample indices and y over sample values; ka and kb map them
	 * to pixels.
	 */
	private double dx0 = 0.0;
	private double dxn = 320.0;
	private double dy0 = 0.0;
	private double dyn = 50.0;
	private double dx, dy;
	private double px0, pxn, py0, pyn, px, py;
	private double ka, kb;
	private int[] v;
	private SpectrumPanel sp;

	public SpectrumWindow(Receiver re, SpectrumPanel sp) {

		rec = re;
		this.sp = sp;
		// A sweep is requested before it is read, so dxn matches the number of samples.
		rec.command_FD();
		v = rec.get_sptr();
		dxn = v.length;
		setPreferredSize(new Dimension((int) dxn, (int) dyn));
		LineBorder lb = new LineBorder(Color.blue);
		setBorder(lb);
		int color = rec.get_color();
		setBackground(GRAFCONS.COLOR_COMB[color][0]);
		addMouseMotionListener(sp);
		addMouseListener(sp);

	}

	public void dibuixa() {
		v = rec.get_sptr();
		repaint();
	}

	/**
	 * Linear map from sample index to pixel column; ka is only valid after paintComponent has set
	 * it.
	 */
	private double newX(double dx) {
		double px = ka * (dx - dx0) + px0;
		return px;
	}

	/**
	 * Y is flipped because screen rows grow downward; with pyn 50 and kb 1, a value of 10 lands on
	 * row 40.
	 */
	private double newY(double dy) {
		double py = kb * (dy - dy0) + py0;
		py = pyn - py;
		return py;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int color = rec.get_color();
		setBackground(GRAFCONS.COLOR_COMB[color][0]);
		px0 = 0.0;
		pxn = getSize().width;
		py0 = 0.0;
		pyn = getSize().height;
		// draw axes
		int axes = rec.get_axes();
		if (axes == GRAFCONS.VERT || axes == GRAFCONS.BOTH) {
			g.setColor(GRAFCONS.COLOR_COMB[color][1]);
			double div = pxn / GRAFCONS.NUM_VERT_AXES;
			for (int i = 0; i <= GRAFCONS.NUM_VERT_AXES; i++) {
				int xpos = (int) Math.round(i * div);
				g.drawLine(xpos, 0, xpos, (int) pyn);
			}
		}
		if (axes == GRAFCONS.HORZ || axes == GRAFCONS.BOTH) {
			g.setColor(GRAFCONS.COLOR_COMB[color][1]);
			double div = pyn / GRAFCONS.NUM_HORZ_AXES;
			for (int i = 0; i <= GRAFCONS.NUM_HORZ_AXES; i++) {
				int ypos = (int) Math.round(i * div);
				g.drawLine(0, ypos, (int) pxn, ypos);
			}
		}
		g.setColor(GRAFCONS.COLOR_COMB[color][2]);
		String srlevel = RCONS.NOM_SIS[rec.get_rlevel()];
		g.drawString(srlevel, (int) pxn - 45, 12);
		//draw data
		ka = (pxn - px0) / (dxn - dx0);
		kb = (pyn - py0) / (dyn - dy0);
		int pxR = (int) newX(0);
		// Each sample is shifted down by dyn minus ten times the reference level index, so level 2
		// subtracts 30 and a higher level raises the trace.
		int pyR = (int) newY(v[0] - ((int) dyn - rec.get_rlevel() * 10));
		int pxR2, pyR2;

		int type = rec.get_type();
		for (int i = 1; i < v.length; i++) {
			pxR2 = (int) newX(i);
			int pos = v[i] - ((int) dyn - rec.get_rlevel() * 10);
			pyR2 = (int) newY(pos);
			g.setColor(GRAFCONS.COLOR_COMB[color][3]);
			// Type 0 joins consecutive points. The other types draw one bar per interval, from the
			// mean of its two end heights down to the bottom edge.
			if (type == 0) g.drawLine(pxR, pyR, pxR2, pyR2);
			else {
				int ny = (pyR2 + pyR) / 2;
				int w = pxR2 - pxR;
				int h = (int) pyn - ny;
				if (type == 1) g.drawRect(pxR, ny, w, h);
				else//filled
					g.fillRect(pxR, ny, w, h);
			}
			// The current point becomes the left end of the next segment.
			pxR = pxR2;
			pyR = pyR2;
		}
	}

	public int getWidth() {
		return getSize().width;
	}

}
