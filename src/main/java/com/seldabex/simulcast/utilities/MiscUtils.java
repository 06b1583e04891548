package com.seldabex.simulcast.utilities;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * MiscUtils
 * Set of miscellaneous helper methods
 *
 */
public class MiscUtils {

	// ======= auction related methods ===========================

	/**
	 * calculates the starting asking bid
	 * @param mmr market report value for the vehicle
	 * @param floor floor value for a vehicle
	 * @param increment the minimum increment bid value for the vehicle
	 * @return returns the starting asking bid amount
	 */
	public static int calculateStartingAskingBid(int mmr, int floor, int increment){
	
		// mmr wins over floor. For example mmr 9950 gives 10945; with increment 100 that is
		// 109.45, rounded to 109, giving 10900. The floor path picks 0 to 10, so the result is 95%
		// to 105% of floor: floor 5000 with 3 gives 4900. Zero or negative mmr and floor return
		// the default ask. With no increment the value is truncated toward zero.
		double askingBid = 0;
				
		if(mmr > 0) {
		    askingBid = mmr*1.10;
		}
		else if (floor > 0) {
			int random = (int)(Math.random()*100 %11);
			askingBid = floor * ((95+random)/100.0);
		} 
		else {
		    // no mmr or floor so return minimum bid of 100 dollars
		    return Constants.DEFAULT_ASK;
		}

		// check to see if increment is zero value
		if(increment!=0){	
			//divide askingBid by increment
			askingBid = askingBid/increment;
			//use round to get the int value
			int intAskingBid = (int)Math.round(askingBid);
			//multiply back by increment
			return intAskingBid*increment;
		}
		
		// return asking bid
		return (int)askingBid;
	}
	
	// ===== misc helpers =======================================
	
    /**
     * Walks the cause chain and returns the innermost throwable
     *
     * @param throwable the exception to inspect
     * @return the root cause, or the throwable itself if it has no cause
     */
    public static Throwable getRootException(Throwable throwable) {
      // Returns the argument itself when it has no cause.
      while (throwable.getCause() != null) {
        throwable = throwable.getCause();
      }
      return throwable;
    }

    /**
     * Parse a full name into first and last, taking into consideration that
     * some names have Jr. or Sr. in them
     * @param name input name ("Doe Jr., John")
     * @return first and last name. e.g. "John" and "Doe Jr."
     */
    public static String[] parseName(String name) {
        String[] names = new String[2];
        String first = "";
        String last = "";
        if (name == null) {
            names[0] = first;
            names[1] = last;
            return names;
        }
        // Matches optional spaces, then "jr" or "sr" as a whole word, an optional dot and anything
        // after, ignoring case. " Jr." matches and "Jrx" does not.
        Pattern sr = Pattern.compile("\\s*[js]r\\b\\.?.*", Pattern.CASE_INSENSITIVE);
        // Runs of whitespace become single spaces, so splitting on ' ' sees one space between
        // words.
        name = name.trim().replaceAll("\\s+"," ");

        // check for comma
        if (name.contains(",")) {
            // of the comma exists, then it is the anchor, assume last
            // is to the left and first to the right
            // e.g. Smith, John
            int idxComma = name.lastIndexOf(',');
            // Splits at the last comma, so "Doe Jr., John" gives last "Doe Jr." and first "John".
            last = name.substring(0, idxComma).trim();
            if (idxComma < (name.length() - 1)) {
                first = name.substring(idxComma + 1);
            }
            // check for suffix, e.g. smith jr., john
            Matcher suffix = sr.matcher(first);
            // Handles the suffix after the comma: "John Smith, Jr." gives first "John" and last
            // "Smith Jr.". The leading space left by substring is removed by the final trim.
            if (suffix.matches()) {
                int idxSpace = last.lastIndexOf(' ');
                if (idxSpace > -1) {
                    // move the jr. into the last name
                    String suffix2 = first.trim();
                    first = last.substring(0, idxSpace);
                    last = last.substring(idxSpace) + " " + suffix2;
                } else {
                    // assume the last value (on left hand side of comma) is the last name
                    // and no first name
                    last = last + first;
                    first = "";
                }
            }
        } else if (name.contains(" ")) {
            // in this case, there is no comma and we assume
            // that the last name is to the right (last token).
            // Also, to simplify the processing, we assume that there
            // are no middle names and the first name(s) are to
            // the left of the last name. So, in this case,
            // John Doe Jr. -> last=Doe Jr., first=John
            int idxSpace = name.lastIndexOf(' ');
            // For example "John Doe Jr.": "Jr." matches, so "Doe" moves into last, giving first
            // "John".
            last = name.substring(idxSpace).trim();
            first = name.substring(0, idxSpace);  // leave a trailing space
            // check for suffix, john, holy jr.
            Matcher suffix = sr.matcher(last);
            if (suffix.matches()) {
                int idxSpace2 = first.lastIndexOf(' ');
                if (idxSpace2 > -1) {
                    last = first.substring(idxSpace2).trim() + " " + last;
                    first = first.substring(0, idxSpace2);
                } else {
                    // pretty ugly input, just guess they ar in the right place
                    last = name;
                    first = "";
                }
            }
        } else {
            // very simple, only one word
            // assume last
            last = name;
        }
        // Null input gives two empty strings. Otherwise both elements are non-null and trimmed.
        names[0] = first.trim();
        names[1] = last.trim();
        return names;
    }

    /**
     * Returns a value in [min, max) when max is greater than min; equal bounds return min.
     */
    public static long getRandom(long min, long max){
		return (long)(Math.random() * (max-min) + min);
	}
    
    public static int getRandom(int min, int max){
		return (int)(Math.random() * (max-min) + min);
	}

    /**
     * Prints out the message of the given exception and the first 5 stacks in its stack trace.
     * @param t The exception.
     * @return
     */
    public static String toShortString(Throwable t){
    	// A null throwable gives "". Only the root cause is shown, with at most five frames and
    	// package names stripped.
    	if(t == null) return "";

    	//find root exception
    	while(t.getCause() != null){
    		t = t.getCause();
    	}
    	
    	StringBuilder sb = new StringBuilder();
    	
    	//print type and message of exception
    	sb.append(stripPackage(t.getClass().getName()));
    	if(!Strings.isEmpty(t.getMessage())){
    		sb.append(" - ").append(t.getMessage());
    	}

    	//print short stack trace
    	StackTraceElement[] ste = t.getStackTrace();
    	for(int i = 0; i < Math.min(ste.length, 5); i++){
    		sb.append(System.getProperty("line.separator"));
    		sb.append("   ").append(stripPackage(ste[i].getClassName()));
    		sb.append(".").append(ste[i].getMethodName());
    		if(ste[i].isNativeMethod()){
    			sb.append("(Native Method)");
    		}else if (ste[i].getLineNumber() >= 0){
    			sb.append("(line:").append(ste[i].getLineNumber()).append(")");
    		}else{
    			sb.append("(Unknown Source)");
    		}
    	}
    	
    	return sb.toString();
    }
    
    /**
     * returns a stack trace as a String
     * @param t Exception
     * @return a stack trace
     */
    public static String toString(Throwable t){
    	if(t == null) return "";
    	StringWriter sw = new StringWriter();
    	t.printStackTrace(new PrintWriter(sw));
    	
    	return sw.toString();
    }
    
    /**
     * strip package names from fully qualified package-derived name such as class names
     * @param name fully qualified package followed by class name
     * @return the class name without package
     */
    private static String stripPackage(String name){
    	// With no dot, lastIndexOf gives -1, so the whole name is kept. Nested classes keep '$',
    	// as in "Outer$Inner".
    	return name.substring(name.lastIndexOf('.')+1);
    }
    
    /**
     * BigInteger value for the BigDecimal
     * @param b BigDecimal argument
     * @return BigInteger for the BigDecimal argument
     */
    public static BigInteger getBigInteger(BigDecimal b){
    	// Null gives zero, and the fraction is truncated toward zero, so -2.7 gives -2.
    	return (b!=null)?b.toBigInteger():BigInteger.ZERO;
    }

    /**
     * this is a short-cut method to help divide two numbers
     * also protect from divide by zero issues
     *
     * @param numerator
     * @param denominator
     * @return 0 if the denominator is zero otherwise the division
     */
    public static long safeDivide(long numerator, long denominator) {
        // A zero denominator gives 0 instead of ArithmeticException. Division truncates toward
        // zero, so 7/2 gives 3 and -7/2 gives -3.
        return (denominator != 0) ? (numerator / denominator) : 0;
    }

}
