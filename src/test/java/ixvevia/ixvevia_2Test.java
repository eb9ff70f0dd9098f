/*
 * Runs ixvevia_2.main on a generated 52-byte file while capturing standard output, then checks the
 * printed messages and that output.wav keeps the first 44 bytes while every later byte is zero.
 * The tests cover an explicit path argument, the default input.wav, a missing input, and a
 * directory standing where output.wav should be.
 */
package ixvevia;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

public class ixvevia_2Test
{
	File out = new File ("output.wav");
	File in = new File ("input.wav");
	byte[] wav = new byte[52];

	String run (File f, String... args) throws Exception
	{
		// Values 1 to 52 are all nonzero, so a zeroed byte in the output cannot be mistaken for a
		// copied one.
		for (int i = 0; i < wav.length; i++)
			wav[i] = (byte)(i+1);
		Files.write (f.toPath(), wav);
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream ();
		System.setOut (new PrintStream (buf));
		try
		{
			ixvevia_2.main (args);
		} finally
		{
			// Restoring in finally keeps a throwing main from leaving later tests writing into
			// buf.
			System.setOut (old);
		}
		return buf.toString ();
	}

	void checkOutput () throws Exception
	{
		byte[] o = Files.readAllBytes (out.toPath());
		assertEquals (wav.length, o.length);
		for (int i = 0; i < o.length; i++)
			assertEquals (i < 44 ? wav[i] : 0, o[i]);
	}

	@After
	public void clean ()
	{
		in.delete ();
		out.delete ();
	}

	@Test
	public void silencesAllButHeader () throws Exception
	{
		File f = File.createTempFile ("job", ".wav");
		f.deleteOnExit ();
		String s = run (f, f.getPath());
		assertTrue (s.contains ("End of File"));
		assertTrue (s.contains ("52 bytes of Data Output!"));
		checkOutput ();
	}

	@Test
	public void readsInputWavByDefault () throws Exception
	{
		assertTrue (run (in).contains ("Default: input.wav"));
		checkOutput ();
	}

	@Test
	public void ioErrorsPrintIOExceptionAndCloseFiles () throws Exception
	{
		String s = run (in, "no-such.wav");
		assertTrue (s.contains ("IO Exception =: java.io.FileNotFoundException"));
		assertFalse (out.exists ());
		// A directory named output.wav makes opening it for writing fail.
		out.mkdir ();
		File fd = new File ("/proc/self/fd");
		// Counts this process's open descriptors through Linux /proc, so an equal count afterwards
		// shows the failed run left no file open.
		int open = fd.list ().length;
		assertTrue (run (in).contains ("IO Exception =: "));
		assertEquals (open, fd.list ().length);
	}
}
