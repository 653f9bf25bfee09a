/*
 * Hides an image by writing a copy into a dot-prefixed folder with a header that records its
 * original path, then deleting the original and its media-store row. Decryption reads that header,
 * recreates the file at the recorded path and deletes the hidden copy. The header is one byte
 * holding how many decimal digits the path length has, then one byte per digit of that length,
 * then the path bytes; the file content follows unchanged. encodeLength and digitCount build the
 * digit bytes, buildEncryptedPath picks a non-colliding .dat name, and isUnderStorageRoot limits
 * where decryption may write.
 */
package com.veltanor.lockwechat.mini.filecrypt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.veltanor.utils.AppConfig;
import com.veltanor.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// 加密的文件工具
public class EncryptedFileUtil {

	/**
	 * Unhidden picture folder under the storage root; hiddenPicDir differs only by the dot before
	 * its first folder name, which hides that folder from normal listings on Unix-like systems.
	 */
	public static String picDir = AppConfig.getInstance().getStorageRoot() + "/"+ "veltanor" + "/"
			+ "lockwechat"+ "/" + "EntryptPic"+ "/";

	// 加密后的文件放置的目录
	public static String hiddenPicDir = AppConfig.getInstance().getStorageRoot() + "/."+ "veltanor" + "/"
			+ "lockwechat"+ "/" + "EntryptPic"+ "/";
	
	/**
	 * Largest values with 1 to 9 decimal digits; the final Integer.MAX_VALUE guarantees that
	 * digitCount's scan stops inside the array.
	 */
	final static int[] digitLimits = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999,999999999,Integer.MAX_VALUE };
	
	
	// 解密文件,返回解密后的文件路径
		@SuppressWarnings("resource")
		public static String decryptFile(String filePath) {
			FileOutputStream fos = null;
			String targetFilePath = null;
			FileInputStream fis = null;
			byte[] data = new byte[2048];
			try {
				fis = new FileInputStream(filePath);
				int rows = 0;
				String realPath = null;
				// The whole header must arrive in the first 2048-byte read, because it is parsed
				// only from that chunk.
				boolean headerPart = false;
				while ((rows = fis.read(data)) != -1) {
					System.out.println("write---->");
					if(!headerPart){
						// Example: a 23-byte path was stored as bytes 2, 2, 3. data[0] is 2, the
						// loop appends "2" and "3" to give 23, and the path starts at index 3.
						int fileNamesSize = data[0];//文件路径长度的位数
						int k = 0; // 下标k
						StringBuffer sb = new StringBuffer();
						while (k < fileNamesSize) {
							int index = k + 1;
							sb.append(data[index]);
							k++;
						}
						int filePathLength = Integer.valueOf(sb.toString());
						// Each digit byte appends exactly one character, so this equals
						// fileNamesSize + 1, the index of the first path byte.
						int startIndex = sb.toString().length() + 1;
						//获取文件路径所有字节
						byte[] pathByteArr = new byte[filePathLength];
						for (int i = 0; i < pathByteArr.length; i++) {
							pathByteArr[i] = data[startIndex + i];
						}
						realPath = new String(pathByteArr);
						// The canonical form of the recorded path must lie inside the storage
						// root; otherwise the IOException is caught below and null is returned,
						// since no output has been opened yet.
						if (!isUnderStorageRoot(realPath)) {
							throw new IOException("Invalid target path: " + realPath);
						}
						startIndex += pathByteArr.length;//跳过文件路径
						// An existing file at the target is removed so that the restored content
						// replaces it.
						File delFile = new File(realPath);
						if (delFile.exists()) {
							delFile.delete();
						}
						String dir = realPath.substring(0,
								realPath.lastIndexOf("/"));
						File dirFolder = new File(dir);
						if (!dirFolder.exists()) {
							dirFolder.mkdirs();
						}

						fos = new FileOutputStream(realPath);
						targetFilePath = realPath;
						// In the first chunk the content starts after the header; later chunks are
						// copied whole.
						fos.write(data, startIndex, rows - startIndex);
						headerPart = true;
					}else{
						fos.write(data, 0, rows);
					}
					fos.flush();
				}
				// The hidden copy is deleted only after the whole stream has been copied without
				// an exception.
				File _file = new File(filePath);
				if (_file.exists()) {
					_file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Null when the header could not be read or the target was rejected; otherwise the
			// restored path, even if a later write threw.
			return targetFilePath;
		}
		
	/**
	 * Returns the elapsed milliseconds, which are measured even when the copy throws and the
	 * exception is only printed.
	 */
	public static long encryptFile(String realPath, Context context) {
		int pathLength = 0;
		byte[] data = new byte[2048];
		FileOutputStream fos = null;
		FileInputStream fis = null;
		// The path is encoded with the platform default charset, the same one new String uses when
		// decrypting.
		byte[] pathBytes = realPath.getBytes();
		pathLength = pathBytes.length;
		// Number of decimal digits in the path's byte length, for example 2 for a 23-byte path; it
		// is stored as the first header byte.
		int pathlengthLength = ("" + pathLength).length();
		long t1 = System.currentTimeMillis();
		String fileName = buildEncryptedPath(realPath, EncryptedFileUtil.hiddenPicDir);
		try {
			new File(hiddenPicDir).mkdirs();
			fos = new FileOutputStream(fileName);
			fis = new FileInputStream(realPath);
			int length = 0;
			// write(int) keeps only the low 8 bits, which is enough for a digit count of at most
			// 10.
			fos.write(pathlengthLength);//保存文件路径长度长度
			fos.write(encodeLength(pathLength));//保存文件路径长度
			fos.write(pathBytes);//保存文件路径
			fos.flush();
			while ((length = fis.read(data)) != -1) {
				System.out.println("write---->");
				fos.write(data, 0, length);
				fos.flush();
			}
			// 删除原始图片
			File _file = new File(realPath);
			// The original file and its media-store row are removed only after the copy finished
			// without an exception.
			if (_file.exists()) {
				_file.delete();
				removeFromMediaStore(context, realPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		long t2 = System.currentTimeMillis();
		return t2 - t1;
	}
	
	/**
	 * Both paths are made canonical so that ".." segments and symbolic links cannot step outside
	 * the root. The appended separator keeps a sibling such as the root name plus "2" from
	 * matching, and the root itself is not accepted.
	 */
	private static boolean isUnderStorageRoot(String path) throws IOException {
		String root = new File(String.valueOf(AppConfig.getInstance().getStorageRoot())).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		String prefix = root.endsWith(File.separator) ? root : root + File.separator;
		return target.startsWith(prefix);
	}

	public static String buildEncryptedPath(String origFilePath,String targetDirPath){
		// Null for a null or empty path, or for one ending in a slash, since the file name is then
		// empty.
		if (origFilePath == null || "".equals(origFilePath)) {
			return null;
		}
		// 获取原始文件名
		String origFileName = origFilePath.substring(
				origFilePath.lastIndexOf("/") + 1, origFilePath.length());
		// 文件名为空，返回null
		if (origFileName == null || "".equals(origFileName)) {
			return null;
		}
		// Example: "/a/b/pic.v1.jpg" drops only the last dot-separated part and joins the rest
		// without dots, giving hiddenPicDir + "picv1"; a name with no dot is kept whole.
		String[] strArr = origFileName.split("\\.");
		StringBuffer sb = new StringBuffer();
		sb.append(targetDirPath);
		for (int i = 0; i < strArr.length; i++) {
			if (i < strArr.length - 1 || strArr.length == 1) {
				sb.append(strArr[i]);
			}
		}
		// 同名文件已加密过时加序号，不覆盖
		String base = sb.toString();
		// If "picv1.dat" exists, this tries "picv1_1.dat", then "picv1_2.dat" and so on, cutting
		// back to the base name each time.
		for (int n = 1; new File(sb + ".dat").exists(); n++) {
			sb.setLength(base.length());
			sb.append("_").append(n);
		}
		sb.append(".dat");
		return sb.toString();
	}
	
	/**
	 * Example: 123 exceeds 9 and 99 but not 999, so index stops at 2 and 3 is returned; zero and
	 * negative numbers give 1.
	 */
	public static int digitCount(int number) {
		int index = 0;
		while (true) {
			if (number > digitLimits[index]) {
				index++;
			} else {
				break;
			}
		}
		return index + 1;
	}

	/**
	 * Splits a length into one byte per decimal digit, most significant first, so 357 becomes 3,
	 * 5, 7. Only lengths of up to four digits are handled; larger ones return null.
	 */
	public static byte[] encodeLength(int pathLength) {
		//数字的位数
		int digitCount = digitCount(pathLength);
		byte[] result = new byte[digitCount];
		switch (digitCount) {
		case 1:
			result[0] = (byte) pathLength;
			break;
		case 2:
			result[0] = (byte) (pathLength / 10);
			result[1] = (byte) (pathLength % 10);
			break;
		case 3:
			int bw2 = pathLength / 100;
			result[0] = (byte) bw2;
			int bw2Remain = pathLength % 100;// 获得余数
			result[1] = (byte) (bw2Remain / 10);
			result[2] = (byte) (bw2Remain % 10);
			break;
		case 4:
			result[0] = (byte) (pathLength / 1000);

			int dwSingle = pathLength % 1000;
			result[1] = (byte) (dwSingle / 100);
			int bSingleRemain = dwSingle % 100;
			result[2] = (byte) (bSingleRemain / 10);
			result[3] = (byte) (bSingleRemain % 10);
			break;
		default:
			result=null;
			break;
		}
		return result;
	}
	
	/**
	 * Deletes the image row whose DATA column equals the given path, so galleries stop listing the
	 * removed file; the count of affected rows is only logged.
	 */
	public static void removeFromMediaStore(Context mContext ,String picPath){
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver resolver = mContext.getContentResolver();
	    int rows = resolver.delete(uri, MediaStore.Images.Media.DATA+"=?", new String[] { picPath });
	    Logger.debug("mContentResolver.delete", "受影响的行数："+rows);
	}
}
