package receiver;

import alnoVex.GRAFCONS;
import alnoVex.SC;

import memory.MCONS;

import meldaVia.CommChannel;

/**
 * Receiver.java
 *
 * Class to execute the commands at the receiver using the CommChannel.
 * <p>
 * Clase para ejecutar los comandos del receptor a traves del CommChannel.
 */
public class Receiver 
{

// Declaration and initialization of variable data.
// Declaracion e inicializacion de variables de datos
		// The 9 vfos ( 3 normal vfos, 3 memory banks and 3 ini-end-freq vfos)
		// Los nueve vfos (3 vfo normales, 3 banks de memorias y 3 vfo con ini-end-freq)
		private Vfo[] vfos;
		
		// First active vfo ( A = 0, .... )
		// Primero el vfo activo ( A = 0, .... )
		private int vfoAct;

		// Previous vfo ( A = 0, .... )
		// Previamente el vfo ( A = 0, .... )
		private int lastVfo = 0;
		
		// Receiver model
		// Modelo del receptor
		private String model;
		
		// Serial port
		// Puerto serie
		private CommChannel cC;

		// AF gain ( 0 ... 255 )
		// AF gain ( 0 ... 255 )
		private int afGain = 0;

		// Mute ( 0 ... 255 )
		// Mute ( 0 ... 255 )
		private int mute = 0;

		// Squelch level ( 0 ... 255 )
		// Nivel de squelch ( 0 ... 255 )
		private int sqlLevel = 0;

		// Squelch type ( 0 ... 2 )
		// Tipo de squelch ( 0 ... 2 )
		private int sqlType = 0;

		// Signal level ( reference level ) ( 0 ... 10 )
		// Nivel de la señal tipo GN (medida de referencia) ( 0 ... 10 )
		// 0: 9dB, 1: 12dB, 2: 15dB... 9: 36dB, 10: 39dB
		private int rlevel = 5;

		// Meter type ( 0 ... 19 )
		// Tipo de medidor ( 0 ... 19 )
		private int ssr;

		// Busy channel flag. Indicate when the serial port is in use with the receiver
		// Ocupado el canal. Indica si el puerto serie esta utilizandose con el receptor
		private boolean busyChannel = false;

		// Spectrum screen frequencies
		// Frecuencias del espectro de la pantalla
		private long centerFreq, endFreq, startFreq;

		// Spectrum screen span
		// Ancho de banda del espectro de pantalla
		private int span;

		// Spectrum array.
		// Values between 0 and 63
		// Array del espectro.
		// Valores entre 0 y 63
		private int[] sptr = new int[RCONS.NUM_MEDS_GRAF];

		// Graph's parameters
		// Parametros de representacion
		private int axes = GRAFCONS.AXES_INI;
		private int type = GRAFCONS.GRAPH_TYPE_INI;
		private int color = GRAFCONS.COLOR_COMB_INI;

		// State of the Receiver (Normal, N2DWS or FPWS )
		// Estado del Receptor (Normal, N2DWS o FPWS )
		private int state = RCONS.STATE_INI;

		// Columns of the memory table
		// Columnas de la tabla de memoria
		private Object[] memRow; 
		
		// Version of formware
		private String firmVersion;
		

	/**
		 * Constructor of Receiver class.
		 */
		public Receiver()
		{
			// Construction starts in spectrum mode, replacing RCONS.STATE_INI. It switches to
			// NOT_CONNECTED if the port cannot be opened.
			state = RCONS.SPECTRUM_MODE;
			// vfoAct and every command index this array, so vfo numbers must stay below
			// RCONS.NUM_VFOS.
			vfos = new Vfo[RCONS.NUM_VFOS];
			for(int i = 0; i < vfos.length; i++)
				vfos[i] = new Vfo(); // default frequency, step, mode and gains
			vfoAct = 0;
			model = RCONS.MODEL;
			cC = new CommChannel();
			
			try
			{
				cC.initCom();
			}
			catch(Exception e)
			{
				state = RCONS.NOT_CONNECTED;
				// The error is printed only when GRAFCONS.out is set. The state change above
				// happens either way.
				if (GRAFCONS.out != null)
				{
					GRAFCONS.out.printgln(e);
					GRAFCONS.out.printgln(SC.ERROR_IN_RS232PORT);
				}
			}
		}

		/**
		 * Gets the actual vfo.
		 *
		 * @return	actual vfo.
		 */
		public int get_vfoAct()
		{
			return vfoAct;
		}

		/**
		 * Gets the previous vfo.
		 *
		 * @return	previous vfo.
		 */
		public int get_lastVfo()
		{
			return lastVfo;
		}

		/**
		 * Gets the actual vfo data.
		 *
		 * @return	actual vfo data.
		 */
		public Vfo get_vfoData()
		{
			// This returns the stored Vfo object itself, so changes made through it change the
			// receiver's vfo.
			return vfos[vfoAct];
		}

		/**
		 * Gets the serial port.
		 *
		 * @return	serial port.
		 */
		public CommChannel get_commChannel()
		{
			return cC;
		}

		/**
		 * Sets a serial port.
		 *
		 * @param		ncC - a serial port
		 */
		public void set_commChannel(CommChannel ncC)
		{
			cC = ncC;
		}

		/**
		 * Gets the spectrum array.
		 *
		 * @return	spectrum array.
		 */
		public int[] get_sptr()
		{
			// This returns the internal array, which command_FD overwrites in place on every
			// frame.
			return sptr;
		}

		/**
		 * Gets the spectrum screen span.
		 *
		 * @return	spectrum screen span.
		 */
		public int get_span()
		{
			return span;
		}

		/**
		 * Gets the spectrum screen start frequency.
		 *
		 * @return	spectrum screen start frequency.
		 */
		public long get_sFreq()
		{
			return startFreq;
		}

		/**
		 * Gets the spectrum screen center frequency.
		 *
		 * @return	spectrum screen center frequency.
		 */
		public long get_cFreq()
		{
			return centerFreq;
		}

		/**
		 * Gets the spectrum screen end frequency.
		 *
		 * @return	spectrum screen end frequency.
		 */
		public long get_eFreq()
		{
			return endFreq;
		}



		/**
		 * Gets the reference level.
		 *
		 * @return	reference level.
		 */
		public int get_rlevel()
		{
			return rlevel;
		}

		/**
		 * Gets the signal meter type.
		 *
		 * @return	signal meter type.
		 */
		public int get_ssr()
		{
			return ssr;
		}

		/**
		 * Gets the audio gain.
		 *
		 * @return	audio gain.
		 */
		public int get_afGain()
		{
			return afGain;
		}
		
		/**
		 * Gets the mute level.
		 *
		 * @return	mute level.
		 */
		public int get_mute()
		{
			return mute;
		}
		
		/**
		 * Gets the squelch level.
		 *
		 * @return	squelch level.
		 */
		public int get_sqlLevel()
		{
			return sqlLevel;
		}

		/**
		 * Gets the squelch type.
		 *
		 * @return	squelch type.
		 */
		public int get_sqlType()
		{
			return sqlType;
		}
		
		
		/**
		 * Sets the state of the receiver.
		 *
		 * @param		s - state of the receiver
		 */
		 public void set_state(int s)
		{
			state = s;
		}

		/**
		 * Gets the state of the receiver.
		 *
		 * @return	state of the state of the receiver.
		 */
		public int get_state()
		{
			return state;
		}

		/**
		 * Gets the type of spectrum axes.
		 *
		 * @return	type of spectrum axes.
		 */
		public int get_axes()
		{
			return axes;
		}

		/**
		 * Gets the type of spectrum graph.
		 *
		 * @return	type of spectrum graph.
		 */
		public int get_type()
		{
			return type;
		}

		/**
		 * Gets the color combination.
		 *
		 * @return	color combination.
		 */
		public int get_color()
		{
			return color;
		}

		/**
		 * Sets the type of spectrum axes.
		 *
		 * @param		ax - type of spectrum axes
		 */
		 public void set_axes(int ax)
		{
			axes = ax;
		}

		/**
		 * Sets the type of spectrum graph.
		 *
		 * @param		t - type of spectrum graph
		 */
		 public void set_type(int t)
		{
			type = t;
		}

		/**
		 * Sets the color combination.
		 *
		 * @param		c - color combination
		 */
		 public void set_color(int c)
		{
			color = c;
		}
		
		/**
		 * Gets the columns of the memory table.
		 *
		 * @return	columns of the memory table.
		 */
		public Object[] get_memRow()
		{
			return memRow;
		}
		
		/**
		 * Gets the firm version.
		 *
		 * @return	firm version.
		 */
		public String get_firmVersion()
		{
			return firmVersion;
		}
		

		/**
		 * Updates the spectrum screen frequencies.
		 */
		public void updateSprFreqs()
		{
			// update spectrum screen frequencies
			// actualiza las frecuencias de la pantalla de espectro
			command_EF(); // get end frequency
			// command_EF re-enters this object's monitor, which Java allows. If EF fails, the old
			// endFreq is used. Example: end 100,500,000 and center 100,000,000 give dist 500,000,
			// start 99,500,000 and span 1,000,000.
			centerFreq = vfos[vfoAct].get_freq(); // get center frequency
			// The distance is cast to int, so it must stay below about 2.1 GHz.
			int dist = (int) (endFreq - centerFreq); // distance center-end
			startFreq = centerFreq - dist; // start frequency
			span = dist * 2; // span
		}

		/**
		 * Updates quickly the spectrum screen frequencies (needs the center frequency
		 * and span before).
		 */
		public void quickUpdateSprFreqs()
		{
			// update spectrum screen frequencies
			// actualiza las frecuencias de la pantalla de espectro
			centerFreq = vfos[vfoAct].get_freq(); // get center frequency
			// Integer halving drops 1 Hz on odd spans, for example span 1,000,001 gives hspan
			// 500,000. The stored span itself is not changed.
			int hspan = span / 2; // half span
			startFreq = centerFreq - hspan; // start frequency
			endFreq = centerFreq + hspan; // end frequency
		}
		
		/**
		 * Is this a command ok?. Gets the receiver message and compare it with
		 * "?". (The receiver do not send anything).
		 *
		 * @param		s - receiver message
		 * @return	boolean - ok if true. False otherwise
		 */
		private static boolean is_ok(String s)
		{
			// Any reply other than RCONS.COMMAND_UNKNOWN counts as success, an empty reply
			// included. A null reply throws here, inside the caller's try, so the caller's catch
			// handles it.
			return !s.equals(RCONS.COMMAND_UNKNOWN);
		}
		
	
		/**
		 * Gets the audiogain level (000-255) from the receiver.
		 */
		public synchronized void command_AG()
		{
			// Each command sets busyChannel before sending and clears it after the reply. It then
			// wakes one waiting thread, so only one request/reply exchange is on the port at a
			// time. wait() releases this object's monitor while blocked.
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the audio gain level from the receiver
				// obtiene el nivel del audiogain del receptor
				cC.sendData("AG");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// substring(2) drops the two-letter echo of the command. A non-numeric reply
					// throws, and afGain keeps its old value.
					afGain = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			// This is reached after both success and a caught exception, so a failed command still
			// frees the channel.
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Sets the audio gain level (000-255) to receiver.
		 *
		 * @param		afg - audio gain level request
		 */
		public synchronized void command_AGXX(int afg)
		{
			// The value is appended without padding, for example 5 gives "AG5". The command string
			// is built before waiting for the channel.
			String command = "AG" + afg;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the audio gain level just set from the receiver
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// The requested value is stored, not a value read back from the receiver.
					afGain = afg; // set new afGain
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Gets the pre-amplifier status from the receiver.
		 */
		public synchronized void command_AM()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the pre-amplifier status from the receiver
				// obtiene el estado del preamplificador
				cC.sendData("AM");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					int rf_amp = Integer.parseInt(res.substring(2));
					vfos[vfoAct].set_rf_amp(rf_amp);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Sets the pre-amplifier to receiver (rf_amp = 0 off, = 1 on).
		 *
		 * @param		rf_amp - pre-amplifier activation request
		 */
		public synchronized void command_AMXX(int rf_amp)
		{
			String command = "AM" + rf_amp;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the pre-amplifier status just set from the receiver
				// obtiene el estado que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					vfos[vfoAct].set_rf_amp(rf_amp);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Gets the first attenuator status from the receiver.
		 */
		public synchronized void command_AT()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the first attenuator status from the receiver
				// obtiene el estado del primer atenuador
				cC.sendData("AT");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					int att = Integer.parseInt(res.substring(2));
					vfos[vfoAct].set_att(att);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Sets the first attenuator to receiver (att = 0 off, = 1 on).
		 *
		 * @param		att - first attenuator activation request
		 */
		public synchronized void command_ATXX(int att)
		{
			String command = "AT" + att;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the first attenuator status just set from the receiver
				// obtiene el estado que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					vfos[vfoAct].set_att(att);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
        /**
		 * Sends the AV command with the given value to the receiver.
		 *
		 * @param		avg - AV value
		 */
		public synchronized void command_AVXX(int avg)
		{
			String command = "AV" + avg;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// read the answer of the receiver
				String res = cC.inData().trim();
				// The reply is read, with no state to update, so that it is not left for the next
				// command.
				if(is_ok(res)) // command was ok
				{
										        
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Get the center frequency of the spectrum screen.
		 */
		public synchronized void command_CF()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the center frequency of the spectrum screen
				// obtiene la frecuencia central de la pantalla del espectro
				cC.sendData("CF");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// eliminate initial characters
					// elimina los caracteres iniciales (CF)
					res = res.substring(2);
					// The parsed frequency sets both the screen center and the active vfo.
					centerFreq = RCONS.String_toFreqL(res);
					vfos[vfoAct].set_freq(centerFreq);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
		
		/**
		 * Set the center frequency to the spectrum screen.
		 *
		 * @param		f - frequency request 
		 */
		public synchronized void command_CFXX(long f)
		{
			String command = "CF" + RCONS.freqL_toString(f);
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the center frequency of the spectrum screen just set from 
				// the receiver.
				// obtiene la frecuencia central de la pantalla de espectro
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					centerFreq = f;
					vfos[vfoAct].set_freq(f);
					
					// send the MC command after setting the center frequency
					cC.sendData("MC");
					// MC is sent only after a successful CF. Its reply is read so that the
					// following command does not receive it. centerFreq and the vfo are already
					// updated whatever MC answers.
					res = cC.inData().trim();
					if(is_ok(res)) 
					{
						;
					}					
					

				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Sets the spectrum dump command (dm = 0 off, = 1 on).
		 *
		 * @param		dm - spectrum dump activation
		 */
		
		
		public synchronized void command_DMXX(int dm)
		{
			String command = "DM" + dm;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				
				cC.sendData(command); 
				// read the answer of the receiver
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
										        
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}


		
		/**
		 * Get the end frequency of the spectrum screen.
		 */
		public synchronized void command_EF()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the end frequency of the spectrum screen
				// obtiene la frecuencia final de la pantalla del espectro
				cC.sendData("EF");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// eliminate initial characters
					// elimina los caracteres iniciales (EF)
					res = res.substring(2);
					// Only endFreq changes here. updateSprFreqs derives start and span from it.
					endFreq = RCONS.String_toFreqL(res);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Excecute EXit command with the receiver.
		 */
		public synchronized void command_EX()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// exit command
				cC.sendData("EX");
				// EX reads no reply. The state changes only if sending did not throw.
				state = RCONS.NOT_CONNECTED;
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Get a spectrum screen frame from the receiver.
		 */
		public synchronized void command_FD()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get a spectrum screen frame from the receiver
				// obtiene un frame de la pantalla de espectro
				cC.sendData("FD");
				// The frame is not trimmed, unlike other replies, because a space encodes a sample
				// of 0. Trimming would drop trailing zeros and shift the samples after leading
				// ones.
				String res = cC.inData();
				if(is_ok(res)) // command was ok
				{
					
					// The first five characters of the frame are a header and are skipped. Each
					// later character minus 32 is one sample, so ' ' gives 0 and '_' (95) gives
					// 63, the 0..63 range of sptr.
					int lim1 = res.length() - 5;
					int lim2 = sptr.length;
					// The copy stops at the shorter of the reply and sptr. Entries past a short
					// frame keep the previous frame's values. A reply under five characters gives
					// a negative limit, and nothing is copied.
					int lim = lim1 < lim2? lim1 : lim2;
					for(int i = 0; i < lim; i++)
					{
						// eliminate initial characters and adjust values
						// eliminate los caracteres iniciales y encaja los valores				
						sptr[i] = res.charAt(i + 5) - 32;
					}
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}			
		
        /**
		 * Sets the span frequency of the spectrum screen, argument in Hz.
		 */

		   public synchronized void command_FPXX(int freqSpan)
		{
			// The span goes to the receiver in kHz with integer division, for example 1,500,500 Hz
			// sends 1500. span keeps the full Hz value on success.
			String command = "FP" + RCONS.freqI_toString(freqSpan/1000);//passing units KHz
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the span frequency of the spectrum screen just set from 
				// the receiver.
				// obtiene el span de la pantalla de espectro
				String res = cC.inData().trim();
				                
				if(is_ok(res)) // command was ok
				{
					span = freqSpan;
					// A successful span change leaves wide mode and returns to spectrum mode.
					// Other states are kept.
					if(state == RCONS.WIDE_MODE)
					{
						state = RCONS.SPECTRUM_MODE;
					}
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		
		/**
		 * Gets the reference level (0 ... 10) from the receiver.
		 */
		public synchronized void command_GN()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the reference level from the receiver
				// obtiene el nivel de referencia del receptor
				cC.sendData("GN");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					rlevel = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Sets the reference level (0 ... 10) to receiver.
		 *
		 * @param		rle - reference level
		 */
		public synchronized void command_GNXX(int rle)
		{
			String command = "GN" + rle;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the signal level type just set from the receiver
				// obtiene el nivel de senal que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					rlevel = rle;
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Get specified memory from the receiver.
		 *
		 * @param		bNum - bank number
		 * @param		cNum - channel number
		 */
		public synchronized Object[] command_MA(int bNum, int cNum)
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			// init memRow
			memRow = new Object[MCONS.NUM_COL]; 
			// Columns 2 onward stay null unless a valid reply fills them. Callers can tell an
			// unread memory by those nulls. Columns 0 and 1 are always set before the reply is
			// read.
			for(int i = 2; i < memRow.length; i++)
			     memRow[i] = null; 

			try
			{
				// get specified memory 
				// obtiene la memoria especificada
				char bank = (char) (bNum + '0'); // banks from 0 to 2
				String channel = (char) (cNum / 10 + '0') + "" + 
						(char) (cNum % 10 + '0'); // channel from 00 to 99
				cC.sendData("MA" + bank + channel); 
				memRow[0] = bank + "";
				memRow[1] = channel ;
				String res = cC.inData().trim();
				// The memory reply is checked by its "MX" prefix rather than by is_ok. An empty
				// reply throws on charAt and is caught, so columns 2 onward stay null.
				if(res.charAt(0) == 'M' && res.charAt(1) == 'X') // command was ok
				{
					// slipt res in order to obtain all the data
					// separa res con el fin de obtener todos los datos de la memoria
					String[] pt = res.split(" "); 
					// At least eight space-separated tokens are needed because pt[1] to pt[6] are
					// read below. The comment is taken from the raw reply, so its own spaces do
					// not matter.
					if(pt.length >= 8)
					{
						// get the frequency to insert the point and give the correct format 
						double dfreqO = Double
								.parseDouble(pt[2].substring(2, 10)) / 10000;
						double dfreqN = Double
								.parseDouble(pt[2].substring(2, 10));
						// old firmware versions use the scaled frequency format
						boolean oldFirm=firmVersion.toUpperCase().compareTo(RCONS.CHANGE_FIRM_LOWER)>=0 && firmVersion.toUpperCase().compareTo(RCONS.CHANGE_FIRM_UPPER)<=0;
			   			double dfreq;
						// The scaled format is chosen for every firmware version when the model is
						// RCONS.SR2000. For other models it is chosen only inside the firmware
						// range above.
						if (RCONS.MODEL.equals(RCONS.SR2000))
							dfreq = dfreqO;
						else
						{
							if (oldFirm)
								dfreq = dfreqO;
							else
								dfreq = dfreqN;	
						}	
						memRow[2] = new Double(dfreq); // frequency in MHz 
						// find the index in the array of modes to insert the text-mode
						int index = Integer.parseInt(pt[3].substring(2)); 
						// The parsed numbers index the RCONS text tables. An out-of-range index
						// throws, which is caught, and the columns after it stay null.
						memRow[3] = RCONS.S_MODE[index];  // mode index
						index = Integer.parseInt(pt[5].substring(2));
						memRow[4] = RCONS.S_AT[index]; // attenuator index
						index = Integer.parseInt(pt[6].substring(2));
						memRow[5] = RCONS.S_RF_AMP[index]; // preamplifier index 
						// The comment is everything after the first "TM" in the reply, trailing
						// text included. If "TM" is absent, indexOf gives -1 and the substring
						// starts at index 1.
						int iniPos = res.indexOf("TM") + 2;
						memRow[6] = res.substring(iniPos); // comment
						// The flag is true unless the third character of the second token is '0'.
						memRow[7] = new Boolean(pt[1].trim().charAt(2) != '0');
					}
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
			return memRow;
		}

		/**
		 * Select a memory bank to the VFOB.
		 *
		 * @param		bNum - bank number
		 */
		public synchronized void command_MB(int bNum)
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;

			String comm = "MB" + (char) (bNum + '0');
			try
			{
				// select the memory bank bNum to vfo B
				// selecciona el banco de memoria bNum con el vfo B
				cC.sendData(comm); 				
				// The reply is read and dropped so that it is not taken as the answer to the next
				// command.
				cC.inData().trim();
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
		
		/**
		 * Write into specified memory, frequency, mode, attenuator, 
		 * preamplifier and tag.
		 *
		 * @param		bNum - bank number
		 * @param		cNum - channel number
		 * @param		freqVal - frequency value
		 * @param		mode - mode 
		 * @param		atten - attenuator
		 * @param		rfAmp - pre-amplifier
		 * @param		comment - tag
		 * @param		gaVal - GA value
		 */
		public synchronized void command_MX(int bNum, int cNum, long freqVal,
				int mode, int atten, int rfAmp, String comment, int gaVal)
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			String comX = "MX";
			// bank digit and two-digit channel number
			char b = (char) (bNum + '0');
			String c = (char) (cNum / 10 + '0') + "" + 
				(char) (cNum % 10 + '0');
			// The frequency is sent in MHz, for example 145,500,000 Hz gives "145.5".
			String f = Double.toString(freqVal / 1E6);
	
			// For example bank 0, channel 7 gives "MX007 GA1 RF145.5 MD2 AT0 AM1 TMtag". The
			// comment goes last, so it may contain spaces.
			comX += b + c + " GA" + gaVal + " RF" + f + " MD" + 
				mode + " AT" + atten + 
				" AM" + rfAmp + " TM" + comment ;
			try
			{
				// write into specified memory
				// escribe en la memoria especificada
				cC.sendData(comX); 
				// The reply is read and dropped so the next command reads its own answer.
				cC.inData().trim();
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Gets actual vfo mode.
		 */
		public synchronized void command_MD()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get actual mode
				// obtiene el modo
				cC.sendData("MD");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					int md = Integer.parseInt(res.substring(2));
					vfos[vfoAct].set_mode(md);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
				
		/**
		 * Sets actual vfo mode (md).
		 *
		 * @param		md - new vfo mode
		 */
		public synchronized void command_MDXX(int md)
		{
			String command = "MD" + md;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the mode just set from the receiver
				// obtiene el modo que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					vfos[vfoAct].set_mode(md);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Sends the MQ command for the given bank and channel.
		 *
		 * @param		bNum - bank number
		 * @param		cNum - channel number
		 */
		public synchronized void command_MQXX(int bNum, int cNum)
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			// bank digit and two-digit channel number
			char b = (char) (bNum + '0');
			String c = (char) (cNum / 10 + '0') + "" + 
				(char) (cNum % 10 + '0');
			String command = "MQ" + b + c ;
			try
			{
				// send the command to the receiver
				cC.sendData(command); 
				// The reply is read and dropped to keep request and reply paired on the port.
				cC.inData().trim();
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
		
		
		/**
		 * Gets the mute level (0000-0255) from the receiver.
		 */
		public synchronized void command_MU()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the mute level from the receiver
				// obtiene el nivel del mute del receptor
				cC.sendData("MU");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					mute = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Sets the mute level (000-255) to receiver.
		 *
		 * @param		mt - mute level
		 */
		public synchronized void command_MUXX(int mt)
		{
			String command = "MU" + mt;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the mute level just set from the receiver
				// obtiene el volumen que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					mute = mt;
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Command to change the states of the receiver (states in RCONS class).
		 *
		 * @param		om - output mode
		 */
		public synchronized void command_OMXX(int om)
		{
			String command = "OM" + om;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie.
				cC.sendData(command); 
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// The OM code is stored directly as the new state, so OM values must match the
					// RCONS state constants.
					state = om;
				}
			}
			catch(Exception e)
			{
				// Unlike the other commands, a failure here also marks the receiver as not
				// connected.
				state = RCONS.NOT_CONNECTED;
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Get the center frequency of the spectrum screen (Real Frecuency mode).
		 */
		public synchronized void command_RF()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the center frequency of the spectrum screen
				// obtiene la frecuencia central de la pantalla del espectro
				cC.sendData("RF");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// eliminate initial characters
					// elimina los caracteres iniciales (RF)
					res = res.substring(2);
					centerFreq = RCONS.String_toFreqL(res);
					vfos[vfoAct].set_freq(centerFreq);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
		
		/**
		 * Set the center frequency to the spectrum screen (Real Frecuency mode).
		 *
		 * @param		f - frequency request 
		 */
		public synchronized void command_RFXX(long f)
		{
			String command = "RF" + RCONS.freqL_toString(f);
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the center frequency of the spectrum screen just set from 
				// the receiver.
				// obtiene la frecuencia central de la pantalla de espectro
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					centerFreq = f;
					vfos[vfoAct].set_freq(f);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Gets the squelch level (0-255) from the receiver.
		 */
		public synchronized void command_RQ()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the squelch level from the receiver
				// obtiene el nivel del squelch del receptor
				cC.sendData("RQ");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					sqlLevel = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Sets the squelch level (0-255) to receiver.
		 *
		 * @param		level - squelch level
		 */
		public synchronized void command_RQXX(int level)
		{
			String command = "RQ" + level;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the squelch level just set from the receiver
				// obtiene el nivel del squelch que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					sqlLevel = level;
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Gets the signal meter type from the receiver.
		 */
		public synchronized void command_RW()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the signal level type from the receiver
				// obtiene el tipo de nivel de senal del receptor
				cC.sendData("RW");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					ssr = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		/**
		 * Sets the signal meter type to receiver.
		 *
		 * @param		sr - signal meter type
		 */
		public synchronized void command_RWXX(int sr)
		{
			String command = "RW" + sr;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the signal level type just set from the receiver
				// obtiene el nivel de senal que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					ssr = sr;
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		
	/**
		 * Receive the actual configuration of the current VFO
		 * (vfo, frequency, step, mode, attenuator and pre-amplifier).
		 */
		public synchronized void command_RX()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the parameters of the actual vfo
				cC.sendData("RX");
				String res = cC.inData().trim(); //leemos todo
		
				// The RX reply is checked by its leading 'V' rather than by is_ok. Exactly six
				// tokens are required, and any other count leaves everything unchanged.
				if(res.charAt(0) == 'V') // the command is ok for scanners
				{
					String[] pt = res.split(" "); // separate the string
					if(pt.length == 6) // vfo, frecuency , step, mode, attenuator and preamp 
					{
						// get the data
						// toma los datos
						char actv = pt[0].charAt(1); // the actual vfo
						// Each field drops its two-letter prefix, for example "RF0145500000"
						// becomes "0145500000".
						String freq = pt[1].substring(2).trim();
						String step = pt[2].substring(2).trim();
						String mode = pt[3].substring(2).trim();
						String attn = pt[4].substring(2).trim();
						String ampl = pt[5].substring(2).trim();

						// write into the vfo data
						// escribe en el vfo
						vfoAct = actv - 'A'; // actual vfo
						long freqAux = RCONS.String_toFreqL(freq);
						centerFreq = freqAux;
						vfos[vfoAct].set_freq(freqAux);
						vfos[vfoAct].set_step(RCONS.String_toFreqI(step));
						vfos[vfoAct].set_mode(Integer.parseInt(mode));
						vfos[vfoAct].set_att(Integer.parseInt(attn));
						vfos[vfoAct].set_rf_amp(Integer.parseInt(ampl));
					}        
				} 
			}
			
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
		
		
		/**
		 * RY command with a decimal number between "0 - 7".
		 *
		 * @param		n - decimal number
		 */
		public synchronized void command_RYXX(int n)
		{
			String command = "RY" + n;
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the parameters just set from the receiver
				// obtiene los parametros que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		
		/**
		 * Get the frequency step of the spectrum screen (Real Frecuency mode).
		 */
		public synchronized void command_ST()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the frequency step of the spectrum screen
				// obtiene el paso de la pantalla del espectro
				cC.sendData("ST");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// eliminate initial characters
					// elimina los caracteres iniciales (ST)
					res = res.substring(2);
					int freqStep = RCONS.String_toFreqI(res);
					vfos[vfoAct].set_step(freqStep);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Gets the squelch type from the receiver.
		 */
		public synchronized void command_SQ()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the squelch type from the receiver
				// obtiene el tipo de squelch del receptor
				cC.sendData("SQ");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					sqlType = Integer.parseInt(res.substring(2));
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
	
			/**
			 * Sets the squelch type (0 to 2) to receiver.
			 *
			 * @param		sql - squelch type
			 */
			public synchronized void command_SQXX(int sql)
			{
				String command = "SQ" + sql;
				if(busyChannel) try{this.wait();} catch(InterruptedException e){}
				busyChannel = true;
				try
				{
					// send data to the serial port. 
					// envia datos hacia el puerto serie
					cC.sendData(command); 
					// get the squelch type just set from the receiver
					// obtiene el tipo de squelch que acaba de fijarse en el receptor
					String res = cC.inData().trim();
					if(is_ok(res)) // command was ok
					{
						sqlType = sql;
					}
				}
				catch(Exception e)
				{
					GRAFCONS.out.printgln(e);
				}
				busyChannel = false;
				this.notify();
			}


		/**
		 * Set the frequency step of the spectrum screen (Real Frecuency mode).
		 *
		 * @param		f - frequency request 
		 */
		public synchronized void command_STXX(int f)
		{
			String command = "ST" + RCONS.freqI_toString(f);
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the frequency step of the spectrum screen just set from 
				// the receiver.
				// obtiene el paso de la pantalla de espectro
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// The requested step is stored once the receiver accepts it.
					vfos[vfoAct].set_step(f);
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		/**
		 * Get the start frequency of the spectrum screen.
		 */
		public synchronized void command_TF()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the start frequency of the spectrum screen
				// obtiene la frecuencia inicial de la pantalla del espectro
				cC.sendData("TF");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// eliminate initial characters
					// elimina los caracteres iniciales (TF)
					res = res.substring(2);
					// Only startFreq changes here. centerFreq, endFreq and span are left as they
					// were.
					startFreq = RCONS.String_toFreqL(res);
				}        
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		
		/**
		 * Gets firmware version.
		 */
		public synchronized void command_VR()
		{
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// get the firmware version of the receiver
				// obtiene el firm del receptor
				cC.sendData("VR");
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					res = res.substring(2).trim();
					//spliting the frimware string
					String[] val=res.split( " " );
					// The version is the second space-separated token after the two-letter prefix.
					// A reply with one token throws, and firmVersion keeps its old value.
					firmVersion = val[1] ;
					
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}
		
		/**
		 * Sets actual vfo.
		 *
		 * @param		vfo - new vfo
		 */
		public synchronized void command_VX(int vfo)
		{
			String command = "V" + RCONS.NOM_VFO[vfo];
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// vfoAct changes before sending and whatever the reply is, unlike command_VXX,
				// which changes it only on success.
				vfoAct = vfo;
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the vfo letter just set from the receiver
				// obtiene el vfo que acaba de fijarse en el receptor
				cC.inData().trim();
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(" "+e);
				
			}
			// wait to avoid too much speed of changing vfos
			try
			{
				// The sleep keeps both the monitor and busyChannel, so every other command waits
				// at least RCONS.V_DELAY after a vfo change.
				Thread.sleep(RCONS.V_DELAY);
			}
			catch(Exception e){} 
			busyChannel = false;
			this.notify();
		}
	

		/**
		 * Sets actual vfo and its frequency.
		 *
		 * @param		vfo - new vfo
		 * @param		f - frequency request
		 */
		public synchronized void command_VXX(int vfo, long f)
		{
			String command = "V" + RCONS.NOM_VFO[vfo] + RCONS.freqL_toString(f);
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				// send data to the serial port. 
				// envia datos hacia el puerto serie
				cC.sendData(command); 
				// get the vfo letter just set from the receiver
				// y la frecuencia que acaba de fijarse en el receptor
				String res = cC.inData().trim();
				if(is_ok(res)) // command was ok
				{
					// The vfo, its frequency and centerFreq are updated only when the receiver
					// accepts the command.
					vfoAct = vfo;
					vfos[vfoAct].set_freq(f);
					centerFreq = f;
				}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			// wait to avoid too much speed of changing vfos
			try
			{
				Thread.sleep(RCONS.V_DELAY);
			}
			catch(Exception e){} 
			busyChannel = false;
			this.notify();
		}


		/**
		 * Sends the WS command to the receiver.
		 */
		public synchronized void command_WS()
		{	
			String command = "WS";
			if(busyChannel) try{this.wait();} catch(InterruptedException e){}
			busyChannel = true;
			try
			{
				
					cC.sendData(command); 
					String res = cC.inData().trim();
						if(is_ok(res))
						{
					;
						}
			}
			catch(Exception e)
			{
				GRAFCONS.out.printgln(e);
			}
			busyChannel = false;
			this.notify();
		}

		
		/**
		 * Sends the WS command with a span ("20" or "40") and a frequency
		 * to the receiver.
		 *
		 * @param		span - span in Hz
		 * @param		freq - frequency
		 */
			public synchronized void command_WSXX(int span, long freq)
			{	
				//default value
				String sSpan = "20";
				// Only exactly 40,000,000 Hz sends "40". Every other span sends "20", while
				// this.span stores the value passed in.
				if (span==40000000)
					sSpan="40";
				String command = "WS"+sSpan+" "+RCONS.freqL_toString(freq);
				
				if(busyChannel) try{this.wait();} catch(InterruptedException e){}
				busyChannel = true;
				try
				{
			
					cC.sendData(command); 
					String res = cC.inData().trim();
						if(is_ok(res))
						{
							// The vfo active on entering wide mode is remembered in lastVfo.
							lastVfo = vfoAct;
							vfos[vfoAct].set_freq(freq);
							centerFreq = freq;
							state = RCONS.WIDE_MODE;
							this.span = span;
							// start and end are recomputed from the span just stored. For example
							// span 20,000,000 around 100 MHz gives 90 MHz to 110 MHz.
							quickUpdateSprFreqs(); // this doesn't update span
						}
				}
				catch(Exception e)
				{
					GRAFCONS.out.printgln(e);
				}
				busyChannel = false;
				this.notify();
			}
			
			
			
	}
