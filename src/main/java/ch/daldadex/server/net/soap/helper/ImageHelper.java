/*
 * Image utilities for the SOAP cron job. One method fetches a file by appending its name to the
 * configured image directory URL, copies the response into a temporary local file, reads the bytes
 * back and deletes the file. The other decodes image bytes, scales the picture so its longer side
 * is at most 110 pixels, writes it in the format detected from its first bytes and returns it
 * Base64-encoded. Failures are logged through the cronjob logger and reported as null.
 */
package ch.daldadex.server.net.soap.helper;

import ch.daldadex.server.net.ServerSettingBean;
import org.imgscalr.Scalr;
import ch.daldadex.together.utils.Utils;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.MalformedInputException;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Priority;

public class ImageHelper {
	/**
	 * Upper bound in pixels for the longer side of a scaled image.
	 */
	private static final int MAX_IMAGE_SIZE = 110;
	
	/**
	 * Returns the downloaded bytes, or null after logging when the connection, copy or read-back
	 * fails.
	 */
	public static byte[] downloadImageFromWebservice(String fileName, ServerSettingBean serverSettingBean) {
		URLConnection serverConnection = null;
		try {
			// The image directory and fileName are concatenated as they are, with no separator
			// added.
			serverConnection = new URL(serverSettingBean.getDaldadexWSImageDir() + fileName).openConnection();
			File file = new File(fileName);

			BufferedInputStream inStream = new BufferedInputStream(serverConnection.getInputStream());
			// The copy is written under the last path element of fileName, relative to the working
			// directory.
			BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file.getName()));
			int i;
			while ((i = inStream.read()) != -1) {
				outStream.write(i);
			}
			outStream.flush();
			inStream.close();
			outStream.close();

			byte[] fileBlob = Utils.getBytesFromFile(file);
			// Removed once its bytes are in memory, so no local copy stays behind.
			file.delete();
			
			return fileBlob;
		} catch (MalformedInputException malformedInputException) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, ImageHelper.class, 
					"ImageDownloader.downloadImageFromWebservice()", malformedInputException);
			return null;
		} catch (IOException ioException) {
			DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, ImageHelper.class, 
					"ImageDownloader.downloadImageFromWebservice()", ioException);
			return null;
		}
	}
	
	/**
	 * Returns null for null or empty input, for bytes that ImageIO cannot decode, and when writing
	 * the scaled image fails.
	 */
	public static String createBase64ImageFromByteArray(byte[] byteArrayToCreateImage) {
		String imageInBase64ToReturn = null;
		
		if ((byteArrayToCreateImage != null) && (byteArrayToCreateImage.length > 0)) {
			try {
				InputStream inputStream = new ByteArrayInputStream(byteArrayToCreateImage);
				BufferedImage bufferedImage = ImageIO.read(inputStream);
				// ImageIO.read yields null when no installed reader recognizes the data.
				if (bufferedImage == null) {
					return null;
				}
				int widthOfOriginalImage = bufferedImage.getWidth();
				int heightOfOriginalImage = bufferedImage.getHeight();
				
				if ((widthOfOriginalImage <= MAX_IMAGE_SIZE) && (heightOfOriginalImage <= MAX_IMAGE_SIZE)) {
					// An image already within bounds is resized to its own size, so it is only
					// re-encoded.
					bufferedImage = Utils.resizeWithScalr(bufferedImage, widthOfOriginalImage, 
							heightOfOriginalImage, Scalr.Mode.FIT_TO_WIDTH);
				}
				else {
					// Landscape example: 440x220 gives scalingValue 4.0, height 220/4.0 = 55,
					// result 110x55.
					if (widthOfOriginalImage > heightOfOriginalImage) {
						double scalingValue = widthOfOriginalImage / (double) MAX_IMAGE_SIZE;
						heightOfOriginalImage = (int)(heightOfOriginalImage / scalingValue);
						bufferedImage = Utils.resizeWithScalr(bufferedImage, MAX_IMAGE_SIZE, 
								heightOfOriginalImage, Scalr.Mode.FIT_TO_WIDTH);
					}
					else if (heightOfOriginalImage > widthOfOriginalImage) {
						double scalingValue = heightOfOriginalImage / (double) MAX_IMAGE_SIZE;
						widthOfOriginalImage = (int)(widthOfOriginalImage / scalingValue);
						bufferedImage = Utils.resizeWithScalr(bufferedImage, widthOfOriginalImage, 
								MAX_IMAGE_SIZE, Scalr.Mode.FIT_TO_HEIGHT);
					}
					else {
						// A square image larger than the bound becomes exactly 110x110.
						bufferedImage = Utils.resizeWithScalr(bufferedImage, MAX_IMAGE_SIZE, 
								MAX_IMAGE_SIZE, Scalr.Mode.FIT_TO_HEIGHT);
					}
				}
				
				
				// The format is detected from the original bytes, not from the scaled image, and
				// it also serves as the temp file suffix without a dot.
				String mimeType = getMimeType(byteArrayToCreateImage);
				File tempImageFile = File.createTempFile("daldaDexTempUserImage", mimeType);
				
				ImageIO.write(bufferedImage, mimeType, tempImageFile);
				
				// The Base64 string is built from the file that was written, so it holds the
				// re-encoded image rather than the input bytes.
				imageInBase64ToReturn = Base64.encodeBase64String(Utils.getBytesFromFile(tempImageFile));
			}
			catch (FileNotFoundException fileNotFoundException) {
				DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, ImageHelper.class, 
						"ImageDownloader.createBase64ImageFromByteArray()", fileNotFoundException);
			}
			catch (IOException ioException) {
				DaldaDexServiceCronjobLogger.getInstance().log(Priority.ERROR, ImageHelper.class, 
						"ImageDownloader.createBase64ImageFromByteArray()", ioException);
			}
		}
		
		return imageInBase64ToReturn;
	}
	
	// Detects the image format from the leading magic bytes; falls back to "jpg"
	private static String getMimeType(byte[] byteArrayOfImage) {
    	// Only the first one or two bytes are examined: PNG is matched on the first byte alone,
    	// JPEG and GIF on two; anything unmatched stays "jpg".
    	String mimeType = "jpg";
    	byte jpgDecimalCode1 = (byte)255;
    	byte jpgDecimalCode2 = (byte)216;
    	byte gifDecimalCode1 = (byte)71;
    	byte gifDecimalCode2 = (byte)73;
    	byte pngDecimalCode1 = (byte)137;
    	
    	if ((byteArrayOfImage[0] == jpgDecimalCode1) && (byteArrayOfImage[1] == jpgDecimalCode2)) {
    		mimeType = "jpg";
    	}
    	else if (byteArrayOfImage[0] == pngDecimalCode1) {
    		mimeType = "png";
    	}
    	else if ((byteArrayOfImage[0] == gifDecimalCode1) && (byteArrayOfImage[1] == gifDecimalCode2)) {
    		mimeType = "gif";
    	}
    	
    	return mimeType;
    }
}
