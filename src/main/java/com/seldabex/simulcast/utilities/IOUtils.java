package com.seldabex.simulcast.utilities;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 *
 * IOUtils
 * utility methods to help read/write connective streams
 *
 */
public class IOUtils 
{
	/**
	 * Used as the char buffer size in read and as the starting capacity in readToNull.
	 */
	public static final int BUF_LEN = 2047;

	// readers and writes
	private IOUtils() {}
	
	/**
	 * reads from a system default character stream and converts to makes String
	 * 
	 * @param in InputStream to read from
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String read(InputStream in) throws IOException {
	    // Decodes with the platform default charset and leaves the stream open.
	    return read(new InputStreamReader(in), false); 
	}

	/**
	 * reads from a specific character stream and converts to makes String
	 * @param in InputStream to read from
	 * @param encoding character encoding to use
	 * @return data readed from stream
	 * @throws UnsupportedEncodingException
	 * @throws IOException
	 */
	public static String read(InputStream in, String encoding) throws UnsupportedEncodingException, IOException {
		return read(new InputStreamReader(in, encoding), false); 
	}
	
	/**
	 * reads from a specific character stream and converts to makes String
	 * @param in InputStream to read from
	 * @param close argument to indicate if stream must be closed or not
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String read(InputStream in, boolean close) throws IOException {
	    return read(new InputStreamReader(in), close);
	}

	/**
	 * reads from a Reader and converts to a String buffer
	 * 
	 * @param in Reader to read from
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String read(Reader in) throws IOException {
		return read(in,false);
	}

	/**
	 * reads from a Reader and converts to a String buffer
	 * 
	 * @param in Reader to read from
	 * @param close argument to indicate if stream must be closed or not
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String read(Reader in, boolean close) throws IOException {
		// Reads until end of stream, so empty input gives an empty string. The reader is closed
		// only when close is true, and not when a read throws.
		StringBuilder builder = new StringBuilder();
		char[] buf = new char[BUF_LEN];
		int charCount;
		while((charCount = in.read(buf, 0, buf.length)) != -1) {
			builder.append(buf,0,charCount);
		}
		if (close) in.close();
		return builder.toString();
	}

	/**
	 * reads a line from the specified character stream
	 * 
	 * @param in InputStream to read from
	 * @param encoding character encoding to use
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String readLine(InputStream in, String encoding) throws IOException {
		ByteArrayOutputStream builder = new ByteArrayOutputStream();
		while (true) {
			int b = in.read();
			// A line ends at LF and the LF is consumed. CR bytes are dropped wherever they occur,
			// not only before LF. End of stream before LF throws EOFException, so a final
			// unterminated line is never returned. Bytes are decoded once at the end, so multibyte
			// characters are never split.
			if (b == '\n') return builder.toString(encoding);
			if (b == -1) throw new EOFException();
			if (b != '\r') builder.write(b);
		}
	}
	
	/**
	 * writes a line to the specified character stream (adds CRLF to the stream)
	 * 
	 * @param out OutputStream to write to
	 * @param encoding character encoding to use
	 * @throws IOException
	 */	
	public static void writeLine(OutputStream out, String data, String encoding) throws IOException {
		// A new writer is made on each call. It is flushed but not closed, so the underlying
		// stream stays open.
		OutputStreamWriter writer = new OutputStreamWriter(out, encoding);
		writer.write(data, 0, data.length());
		writer.write("\r\n", 0, 2);
		writer.flush();
	}

	/**
	 * reads a from the specified character stream until it finds a null character (0x00)
	 * 
	 * @param in InputStream to read from
	 * @param encoding character encoding to use
	 * @return data readed from stream
	 * @throws IOException
	 */
	public static String readToNull(InputStream in, String encoding) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream(BUF_LEN);
		while(true) {
			int b = in.read();
			// The zero terminator is checked per byte, before decoding, and is consumed. End of
			// stream before it throws EOFException.
			if (b == 0) return buf.toString(encoding);
			if (b == -1) throw new EOFException();
			buf.write(b);
		}
	}

	/**
	 * writes a data to the specified character stream (adds a null character (0x00) to the stream)
	 * 
	 * @param out OutputStream to write to
	 * @param encoding character encoding to use
	 * @throws IOException
	 */
	public static void writeWithNull(OutputStream out, String data, String encoding) throws IOException {
		// Appends the single zero byte that readToNull stops at.
		out.write(data.getBytes(encoding));
		out.write(0);
		out.flush();
	}

	/**
	 * Closes the specified InputStream
	 * 
	 * @param stream InputStream to close
	 */
	public static void shutdown(InputStream stream) {
		// Any failure on close is swallowed, including the NullPointerException from a null
		// stream.
		try {
			stream.close();
		}
		catch(Exception ignored) {
		}
	}

	/**
	 * Closes the specified Reader
	 * 
	 * @param stream Reader to close
	 */
	public static void shutdown(Reader stream) {
		try {
			stream.close();
		}
		catch(Exception ignored) {
		}
	}

	/**
	 * Closes the specified OutputStream
	 * 
	 * @param stream OutputStream to close
	 */
	public static void shutdown(OutputStream stream) {
		try {
			stream.close();
		}
		catch(Exception ignored) {
		}
	}

	/**
	 * Closes the specified Writer
	 * 
	 * @param stream Writer to close
	 */
	public static void shutdown(Writer stream) {
		try {
			stream.close();
		}
		catch(Exception ignored) {
		}
	}

	/**
	 * buffers a specified input stream, has no effect if the stream is already buffered
	 * 
	 * @param in input stream to buffer
	 * @param size buffer size
	 * @return a buffered input stream
	 */
	public static InputStream buffer(InputStream in, int size) {
		// An already buffered stream is returned as is, and size is ignored.
		if(in instanceof BufferedInputStream) return in;
		return new BufferedInputStream(in,size);
	}

	/**
	 * deserialize an object from a file
	 * @param <T> type to cast the result to
	 * @param cls type to cast the result to
	 * @param path file name from where read the object
	 * @return an instance of the input object class
	 */
	public static <T> T deserializeObject(Class<T> cls, String path)
	{
		// Any failure, such as a missing file, unreadable data or a cast to the wrong type,
		// returns null rather than throwing.
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(path));
			return cls.cast(ois.readObject());
		}
		catch(Exception e) {
			return null;
		}
		finally {
			shutdown(ois);
		}
	}
	
	/**
	 * serialize an object into a file 
	 * @param o Object to serialize
	 * @param path path file name in which to write the object
	 * @return true if the object was correctly write, false otherwise
	 */
	public static boolean serializeObject(Object o, String path)
	{
		// Any failure returns false. The stream is closed in finally on both paths.
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(path));
			oos.writeObject(o);
			return true;
		}
		catch(Exception e) {
			return false;
		}
		finally {
			shutdown(oos);
		}
	}

	 /**
	  * return the contents of the specified inputstream as a byte array
	  * @param in the input stream argument
	  * @return byte array of the inputstream
	  * @throws IOException
	  */
	public static byte[] toByteArray(InputStream in) throws IOException{
			// Reads to end of stream. The input stream is not closed.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int len = 0;
			byte[] data = new byte[1024];
			while((len = in.read(data)) != -1){
				baos.write(data, 0, len);
			}

			return baos.toByteArray();
	}

}
