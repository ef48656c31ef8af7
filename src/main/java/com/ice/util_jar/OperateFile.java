/*
 * Static file helpers: one streams an asset into an iceData folder, one reads a whole asset into a
 * UTF-8 string, and two write bytes or text into a picInfo folder. Each writer uses external
 * storage when its state is MEDIA_MOUNTED and another system directory otherwise. The two save
 * methods and the asset reader catch and print their exceptions instead of passing them on, while
 * copyFileToSD throws IOException to its caller.
 */
package com.ice.util_jar;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OperateFile {

	public static void copyFileToSD(Context context, String fileistName, String fileName) throws IOException {
		Log.i("TAG", "执行文件复制");
		String sdCardDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "iceData"
				: Environment.getRootDirectory().getAbsolutePath() + File.separator + "iceData";
		File fileDir = new File(sdCardDir);
		// mkdir creates only this last folder, so the parent path must already exist.
		if (!fileDir.exists()) {
			fileDir.mkdir();
		}
		File file = new File(fileDir, fileName);
		FileOutputStream out = new FileOutputStream(file);
		InputStream in = context.getResources().getAssets().open(fileistName);
		int length = -1;
		byte[] buff = new byte[1024];

		length = in.read(buff);
		// read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
		// actually read into the 1024-byte buffer.
		while (length > 0) {
			// 往目的文件夹中写入数据
			out.write(buff, 0, length);
			length = in.read(buff);
		}
		out.flush();
		in.close();
		out.close();
	}

	/**
	 * 
	 * 功能描述：从assets文件夹中获取文件并读取数据
	 * 
	 */
	public static String readFileFormAssets(String fileName, Context context) {
		String result = null;
		try {
			InputStream inputStream = context.getAssets().open(fileName);
			// The buffer is sized from available() and filled by a single read call; on
			// IOException the method returns null.
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			result = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 
	 * 保存字节数据到文件，如果文件不存在则创建
	 * 
	 */
	public static void saveByteToFile(String filename, byte[] data) {
		File file;
		String filePath;
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			filePath = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "picInfo";
		} else {
			filePath = android.os.Environment.getDownloadCacheDirectory().toString() + File.separator + "picInfo";
		}

		file = new File(filePath, filename);
		if (!file.exists()) {
			try {
				File parentFile = new File(file.getParent());
				// mkdirs builds every missing folder on the path, unlike the single mkdir in
				// copyFileToSD.
				parentFile.mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileOutputStream fileOutputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		try {
			// Even a file created just above is deleted and recreated here, so earlier contents
			// are replaced by data.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			bufferedOutputStream.write(data);
			bufferedOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	
	/**
	 * 
	 * 保存String数据到文件，如果文件不存在则创建
	 * 
	 */
	public static void saveStringToFile(String filename, String data) {
		String filePath;
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			filePath = android.os.Environment.getExternalStorageDirectory().toString() + File.separator + "picInfo"+File.separator+filename;
		} else {
			filePath = android.os.Environment.getDownloadCacheDirectory().toString() + File.separator + "picInfo"+File.separator+filename;
		}
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				File parentFile = new File(file.getParent());
				parentFile.mkdirs();
				file.createNewFile();
			}
			// Opening the stream truncates an existing file; the text is encoded with the platform
			// default charset.
			FileOutputStream output = new FileOutputStream(file);
			output.write(data.getBytes());
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		
		}

		
		
	}
	
	
	

}
