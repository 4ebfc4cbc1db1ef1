package memory;

/**
 *  
 * This class describe  the objects that we can associate to a row
 *
 */


public class RowObject {
	/** contents of the row */	
	private Object[] row = null;
	
	
	/**
	 * The array is wrapped, not copied. Both methods read it directly.
	 */
	public RowObject(Object[] data){
		row=data;
	}
	
	
	/**
	 * Clones the Row Objects
	 */
	public Object[] clone(){
		Object[] aux=new Object[MCONS.NUM_COL];
		
		for(int i=0; i< aux.length; i++){
			
			if(row[i]==null) { aux[i]=null; continue;}
			
			// Columns 0, 1 and 3 to 6 must hold Strings, 2 a Double and 7 a Boolean. Any other
			// type throws ClassCastException, and null cells stay null.
			switch(i){
				case 0: case 1:
				case 3:	case 4:	case 5:
				case 6:
					aux[i]= new String((String)row[i]);
					break;
				case 2:
					aux[i]=new Double(((Double)row[i]).doubleValue());
					break;
				case 7:
					aux[i]=new Boolean(((Boolean)row[i]).booleanValue());
					break;
								
				default:
					break;			
			}			
		}
		
		return aux;
	}
	
	@Override
	public String toString(){
		// Fields follow the order the bank loaders read back: channel, frequency, mode,
		// attenuator, rf-amp, selected flag, then the comment to line end.
		String aux="";
		
		// channel number
		aux+= String.format("%1$3d", MCONS.Object_toChannel(row[1]));
			
		aux+= String.format("%1$11d", MCONS.Object_toFreqL(row[2]));
		
		// mode
		aux+= String.format("%1$2d",MCONS.Object_toMode(row[3]));
		// attenuator
		aux+= String.format("%1$2d",MCONS.Object_toATT(row[4]));
		
		// rf-amp  
		aux+= String.format("%1$2d",MCONS.Object_toRF_AMP(row[5]));
			
		// the selected flag
		aux+= String.format("%1$2d",MCONS.Object_toSel(row[7]));
		
		// the comment
		aux+= String.format("%1$14s",MCONS.Object_toComment(row[6]));
		
		return aux;
	}
	
}
