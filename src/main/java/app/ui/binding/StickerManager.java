/*
 * Keeps sticker storage in static state: the application context, the screen densities, a root
 * folder and an image loader. An init method stores the context and densities, sets the root
 * folder, then starts copying the bundled sticker assets that are absent from the root onto disk
 * on background threads, so files may still be arriving after init returns. getCategories rescans
 * the root's subfolders on each call. The loader must be set before getImageLoader is called.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerManager
{

	public static final int DEFAULT_SIZE = 200;

	/**
	 * This stays 0 until initDensity runs, and until then dp2px and sp2px return 0.
	 */
	public static float density;
	public static Context appContext;
	public static String rootPath;
	/**
	 * Names both the bundled assets folder copied at init and the default subfolder of the app's
	 * files directory.
	 */
	public static String stickerDir = "sticker";
	public static ImageLoader imageLoader;

	public static float scaledDensity;

	/** The name of the grid entry that opens the sticker management instead of sending. */
	public static final String ADD_ITEM_NAME = "add";
	private static final StickerManager instance = new StickerManager();

	public static StickerManager getInstance()
	{
		return instance;
	}

	/** The sticker categories: each folder under the root path, in name order, whose files are its stickers. */
	public List<StickerGroup> getCategories()
	{
		List<StickerGroup> categories = new ArrayList<>();
		// If no root is set, or the root is not a readable folder, this gives null and so an empty
		// list.
		File[] folders = rootPath == null ? null : new File(rootPath).listFiles(File::isDirectory);
		if( folders == null )
			return categories;
		java.util.Arrays.sort(folders);
		for( File folder : folders )
		{
			StickerGroup group = new StickerGroup(folder.getName(), "", true);
			List<com.lqr.emoji.model.StickerItem> stickers = new ArrayList<>();
			String[] names = folder.list();
			// The names are sorted because File.list returns them in no guaranteed order.
			java.util.Arrays.sort(names);
			// The Collect folder's files are the collected stickers, which its page takes from
			// StickerRepository; the category itself holds the add tile.
			if( folder.getName().equals("Collect") )
				names = new String[]{ADD_ITEM_NAME};
			for( String name : names )
				stickers.add(new com.lqr.emoji.model.StickerItem(folder.getName(), name));
			group.replaceStickers(stickers);
			categories.add(group);
		}
		return categories;
	}

	/** The category whose add tile last opened the sticker management (the chat panel sets it). */
	public int currentIndex;

	public int getCurrentIndex()
	{
		return currentIndex;
	}

	/**
	 * Rebuilds every category from disk on each call, and returns null when no folder has that
	 * name.
	 */
	public StickerGroup findCategory(String name)
	{
		for( StickerGroup group : getCategories() )
		{
			if( group.getName().equals(name) )
				return group;
		}
		return null;
	}

	public String getStickerPath(String category, String name)
	{
		return new File(new File(getRootPath(), category), name).getAbsolutePath();
	}


	public static String getRootPath()
	{
		return rootPath;
	}

	public static String getStickerDir()
	{
		return stickerDir;
	}

	public static Context getAppContext()
	{
		return appContext;
	}


	public static void copyAssets(String assetsDir) //assetsDir:相对于assets目录的文件夹路径
	{
		copyMissingAssets(assetsDir);
	}


	public static void copyMissingAssets(String assetsDir)
	{
		// appContext must already be set by initDensity or an init method, or this throws
		// NullPointerException.
		AssetManager am = appContext.getResources().getAssets();
		List<String> missingFileList = new ArrayList<>();
		try
		{
			String[] filePaths = am.list(assetsDir);
			for( String fileRelativePath : filePaths )
			{
				File targetFile = new File(getRootPath(), fileRelativePath);
				if( !targetFile.exists() )
				{
					missingFileList.add(fileRelativePath);
				}
			}
			if( missingFileList.size() > 0 )
			{
				copyAssetList(assetsDir, missingFileList);
			}
		} catch( IOException e )
		{
			e.printStackTrace();
		}
	}


	public static void copyAssetList(final String assetsDir, final List<String> fileList)
	{

		// The copy runs on a new thread, so this method returns before any file is written.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				AssetManager am = getAppContext().getResources().getAssets();
				for( String filePath : fileList )
				{
					// A name containing a dot is copied as a file. Any other name is created as a
					// folder and scanned recursively.
					if( filePath.contains(".") )            //file
					{
						InputStream is = null;
						FileOutputStream fos = null;
						try
						{
							is = am.open(assetsDir + File.separator + filePath);
							File outputFile;
							// For a nested assets path, the first segment is dropped: assetsDir
							// sticker/Default with a.png writes root/Default/a.png, while the
							// top-level sticker folder writes root/a.png.
							if( assetsDir.startsWith(getStickerDir() + File.separator) )
							{
								String rePath = assetsDir.substring(assetsDir.indexOf(File.separator) + 1);
								outputFile = new File(getRootPath(), rePath + File.separator + filePath);
							} else
							{
								outputFile = new File(getRootPath(), filePath);
							}
							fos = new FileOutputStream(outputFile);
							byte[] buffer = new byte[1024];
							int byteCount = 0;
							while( (byteCount = is.read(buffer)) != -1 )
							{//循环从输入流读取 buffer字节
								fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
							}
						} catch( IOException e )
						{
							e.printStackTrace();
						} finally
						{
							// Each stream is closed in its own try, so a failure closing one still
							// closes the other.
							if( is != null )
							{
								try
								{
									is.close();
								} catch( IOException e )
								{
									e.printStackTrace();
								}
							}
							if( fos != null )
							{
								try
								{
									fos.close();
								} catch( IOException e )
								{
									e.printStackTrace();
								}
							}
						}
					} else                //dir
					{
						File fileDir = new File(getRootPath(), filePath);
						if( !fileDir.exists() )
						{
							fileDir.mkdirs();
						}
						// Recursing through copyAssets copies only the missing entries of the
						// subfolder, on yet another thread.
						copyAssets(assetsDir + File.separator + filePath);
					}
				}
			}
		}).start();
	}


	public static int dp2px(float dpValue)
	{
		// Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, plus 0.5,
		// giving 28 px.
		return (int) (dpValue * density + 0.5f);
	}


	public static int px2dp(float pxValue)
	{
		// For example, 100 px at density 3 is 33.33, plus 0.5, which truncates to 33 dp.
		return (int) (pxValue / density + 0.5f);
	}


	public static int sp2px(float spValue)
	{
		return (int) (spValue * scaledDensity + 0.5F);
	}


	public static void initDensity(Context context)
	{
		// Stores the application context rather than the context passed in.
		appContext = context.getApplicationContext();
		final DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
		density = metrics.density;
		scaledDensity = metrics.scaledDensity;
	}


	public static void initWithDefaultPath(Context context)
	{
		String savePath = new File(context.getFilesDir(), stickerDir).getAbsolutePath();
		initWithPath(context, savePath);
	}


	public static void initWithPath(Context context, String savePath)
	{
		// The order matters: the context must be stored before the copy reads assets, and rootPath
		// must be set before the copy builds target paths.
		initDensity(context);
		rootPath = savePath;
		copyMissingAssets(getStickerDir());
	}


	public static void initWithPathAndLoader(Context context, String savePath, ImageLoader imageLoader)
	{
		initWithPath(context, savePath);
		setImageLoader2(imageLoader);
	}


	/**
	 * The folder of the collected stickers: always under getFilesDir, whatever rootPath is.
	 * Creates the "Collect" folder if it is absent.
	 */
	public static String getCollectPath(final Context context)
	{
		File sticker = new File(context.getFilesDir(), stickerDir);
		// mkdir creates only this one level, while createDirectories below also makes any parents.
		// Failures are printed, and the path is returned regardless.
		if( !sticker.exists() )
			sticker.mkdir();

		File collectFile = new File(sticker.getAbsolutePath(), "Collect");
		if( !collectFile.exists() )
		{
			try
			{
				java.nio.file.Files.createDirectories(collectFile.toPath());
			} catch( IOException e )
			{
				e.printStackTrace();
			}
		}
		return collectFile.getAbsolutePath();
	}


	public static Context getContext()
	{
		return appContext;
	}


	public static void initWithLoader(Context context, ImageLoader imageLoader)
	{
		initWithDefaultPath(context);
		setImageLoader2(imageLoader);
	}


	public static ImageLoader getImageLoader()
	{
		if( imageLoader == null )
			throw new RuntimeException("you should use setImageLoader() in your App onCreate()");
		return imageLoader;
	}


	public static void setImageLoader2(ImageLoader loader)
	{
		imageLoader = loader;
	}
}
