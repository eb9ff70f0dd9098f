/*
 * Copies a WAV file (the first argument, else input.wav) to output.wav two bytes at a time,
 * keeping the 44-byte header and zeroing every later pair, which gives same-length silent audio.
 */
package ixvevia;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ixvevia_2
{
	public static void main (String args[])
	{
		File in = null;
		File out = null;
		int byteCnt=0;
		if (args.length > 0)
			in = new File (args[0]);

		if (in == null)
		{
			System.out.println ("Default: input.wav");
			in = new File ("input.wav");
			out = new File ("output.wav");
			String curDir= System.getProperty("user.dir");
			System.out.println(curDir);
		} 
		if (out == null)
			out = new File ("output.wav");
		try (FileInputStream aFIS = new FileInputStream (in);
			DataInputStream aDIS = new DataInputStream (aFIS);
			DataOutputStream aDOS = new DataOutputStream (new FileOutputStream(out)))
		{
			try { 
				// byteCnt is the offset of the pair being read and grows only after a write, so at
				// end of file it equals the bytes written, e.g. 100 for a 100-byte input.
				for (;; byteCnt+=2)
				{
					//Program allows the first 44 bytes (wav header) to remain the same
					short sample = aDIS.readShort(); //pcm signed 16 bit
					// Offset 42 is the last header pair kept; offset 44 is the first one zeroed.
					if (byteCnt > 42) // only write zero starting at byte 44
					{
						sample = 0;
					}
					aDOS.writeShort (sample);
						//write 16 bit signed short to .wav 
				}
			} catch (EOFException e)
			{
				// A lone trailing odd byte also ends the loop here and is not copied.
				System.out.println ("End of File");
				aDIS.close();
				aDOS.close();
				System.out.println (byteCnt+" bytes of Data Output!");
			}
		} catch (IOException e) 
		{
			System.out.println ("IO Exception =: " + e);
		}
	}
}
