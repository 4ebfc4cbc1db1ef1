/*
 * Opens one serial port with settings copied from COMMCONS, sends text commands ended by a
 * carriage return, and gathers the reply by polling the input stream after timed pauses. initCom
 * must come first: sendData writes nothing until a channel has opened, and inData and close use
 * streams only initCom sets. Port objects and the open flag are static and shared by all
 * instances; the streams belong to each instance.
 */
package meldaVia;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import alnoVex.GRAFCONS;

import java.io.InputStream;
import java.io.OutputStream;

public class CommChannel
{
        /**
         * Snapshot taken at construction; later changes to COMMCONS do not reach an existing
         * channel.
         */
        private String port = COMMCONS.NAMEPORT;
	private int bitRate = COMMCONS.BITRATE;
	private int dataBits = COMMCONS.DATABITS;
	private int stopBits = COMMCONS.STOPBITS;
	private int parity = COMMCONS.PARITY;
	private int flowCntrl = COMMCONS.FLOWCNTRL;

    private int delay1 = COMMCONS.DELAYS[0];
    private int delay2 = COMMCONS.DELAYS[1];
    private int delay3 = COMMCONS.DELAYS[2];
    private int delay4 = COMMCONS.DELAYS[3];

	private OutputStream outSerial;
	private InputStream inSerial;
	private static CommPort commPort;
	private static SerialPort serialPort;

	private static boolean comStatus = false;

	public void initCom() throws Exception
	{
		//find the COM port represented by the port String.
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(port);

		if ( portIdentifier.isCurrentlyOwned() ) throw new Exception("ERROR: port already in use");
			else
		{
			// delay1 is how many milliseconds open waits for the port.
			commPort = portIdentifier.open("CommChannel", delay1);
			if (! (commPort instanceof SerialPort) ) { commPort.close(); throw new Exception("ERROR: not a serial port"); }
			else
			{
				serialPort = (SerialPort) commPort;
				// If the port rejects any setting, it is closed before the exception is rethrown.
				try {
				serialPort.setSerialPortParams(bitRate, dataBits, stopBits, parity );
				serialPort.setFlowControlMode( flowCntrl );
				} catch (Exception e) { serialPort.close(); throw e; }

				outSerial = serialPort.getOutputStream();
				inSerial = serialPort.getInputStream();

				if ( inSerial == null || outSerial == null ) throw new Exception("ERROR: streams not correctly defined");
				else
				{
					comStatus=true;
					GRAFCONS.out.printgln("RS232-Receiver COMM OK.");
				}
			}
		}
	}

	public void sendData(String dat) throws Exception
	{
		GRAFCONS.out.printg("* COMMAND sent: [");
		if (comStatus)
		{
			for(int i = 0; i< dat.length(); i++){
		         GRAFCONS.out.printg(dat.charAt(i)+"");
		    }
			for(int i = 0; i< dat.length(); i++){
			     // Each char is cast to byte, keeping its low 8 bits, and byte 13 ends the
			     // command, so "RX" goes out as 'R', 'X', 13.
			     outSerial.write( (byte) dat.charAt(i) );
			}
			outSerial.write( (byte) 13 );
		}
		GRAFCONS.out.printg("]");
	}

	public String inData() throws Exception
	{
		String aux = "";
		int bufferLength;
		// Waits delay2, then reads whatever is available, pausing delay3 after each chunk; the
		// loop ends at the first check that finds nothing waiting.
		try { Thread.sleep(delay2);}catch (Exception e){}
		bufferLength = inSerial.available();

		while(bufferLength>0)
		{
			byte[] readBuffer = new byte[bufferLength];
			inSerial.read(readBuffer);
			aux += new String(readBuffer);
			try { Thread.sleep(delay3);}catch (Exception e){}
			bufferLength = inSerial.available();
		}

		// An empty reply is reported as an exception, not an empty string.
		if (aux.length()>0)	{
			GRAFCONS.out.printgln(" ... received: "+aux.length()+" bytes");
			return aux;
		}
		else throw new Exception("NO RESPONSE");
	}

	public void close() throws Exception
	{
		outSerial.close();
		inSerial.close();
		serialPort.close();
	}

}
