package meldaVia;

import gnu.io.CommPortIdentifier;

import alnoVex.SC;

import java.util.Arrays;
import java.util.Enumeration;

public class EnumComm {

	public static void writePorts()
	{
		//build-in function JAVA COMM ...
		Enumeration e = CommPortIdentifier.getPortIdentifiers();
		String type = "";
		while ( e.hasMoreElements() ) {
           CommPortIdentifier cPI = (CommPortIdentifier) e.nextElement();
           if ( cPI.getPortType() == CommPortIdentifier.PORT_SERIAL) {type = SC.SERIAL;}
           else { type = SC.PARALLEL; }
           System.out.println( cPI.getName()+" "+type );
	    }
	}

	public static String[] nameSerialPorts(){
	    int maxNum=32;
	    String[] aux1 = new String[maxNum];
	    String[] aux2;
	    //PCN: aux1 grows when there are more than maxNum parallel, serial ports
	    //at this point not using HashMap....
	    Enumeration e = CommPortIdentifier.getPortIdentifiers();
	    int i = 0;
	    while ( e.hasMoreElements() ) {
	     CommPortIdentifier cPI = (CommPortIdentifier) e.nextElement();
           // Doubles the buffer before storing when it is full, so the 33rd serial port grows it
           // from 32 to 64 slots.
           if ( i == aux1.length ) aux1 = Arrays.copyOf(aux1, 2*i);
           if ( cPI.getPortType() == CommPortIdentifier.PORT_SERIAL) {
	         aux1[i++]=cPI.getName().trim();
	     }
	    }
	    // Cut to the count found, so no serial port gives an empty array, not null.
	    aux2 = new String[i]; //stay only with serial ports
        for (i=i-1;i>=0;i--) aux2[i] = aux1[i];

	    return aux2;
	}

	/**
	 * Lists serial and non-serial ports, each prefixed with its kind.
	 */
	public static String[] enumerateSerialParallelPorts()
	{
		int maxNum=32;
	    String[] aux1 = new String[maxNum];
	    String[] aux2;
	    //PCN: aux1 grows when there are more than maxNum parallel, serial ports
	    //at this point not using HashMap....
	    Enumeration e = CommPortIdentifier.getPortIdentifiers();
	    int i = 0;
		while ( e.hasMoreElements() ) {
           CommPortIdentifier cPI = (CommPortIdentifier) e.nextElement();
           if ( i == aux1.length ) aux1 = Arrays.copyOf(aux1, 2*i);
           if ( cPI.getPortType() == CommPortIdentifier.PORT_SERIAL) {
	       aux1[i++]= "SERIAL PORT: "+cPI.getName().trim();
           } else { aux1[i++] = "PARALLEL PORT: "+cPI.getName().trim();}
	    }
        aux2 = new String[i]; //stay only with filled values
        for (i=i-1;i>=0;i--) aux2[i] = aux1[i];
	    return aux2; //returns the posible serial / parallel ports.
	}
}
