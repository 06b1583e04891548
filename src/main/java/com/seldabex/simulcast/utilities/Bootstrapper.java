/*
 * Starts an application inside a new class loader built from the working directory, using the
 * classes folder and every .jar in lib. start builds the loader, loads the config file into the
 * system properties and reads its main-class entry. It then calls that class's static main with
 * the same arguments. The file is app.conf unless the app.conf system property names another; the
 * new loader's parent is the loader that loaded Bootstrapper.
 */
package com.seldabex.simulcast.utilities;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Properties;

public class Bootstrapper
{
	private File workingDir;
	private String appConfFileName;

	public Bootstrapper(File aWorkingDir)
	{
		workingDir = aWorkingDir;
		appConfFileName = "app.conf";
	}

	public void setApplicationConfigFileName(String fileName)
	{
		appConfFileName = fileName;
	}

	public void start(String[] args) throws Throwable
	{
		ClassLoader cl = createClassLoader();
		Properties props = loadApplicationConfig();
		String className = props.getProperty("main-class");
		invokeMain(className, cl, args);
	}

	public static void main(String[] args)
	{
		System.out.println("Working Directory: " + new File(".").getAbsolutePath());

		try
		{
			Bootstrapper bs = new Bootstrapper(new File("."));
			if (System.getProperty("app.conf") != null)
			{
				bs.setApplicationConfigFileName(System.getProperty("app.conf"));
			}
			bs.start(args);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			System.out.println("error starting application");
		}
	}

	private void invokeMain(String className, ClassLoader cl, String[] args) throws Throwable
	{
		System.out.println("Running '" + className + "': " + cl);
		Class<?> c = Class.forName(className, true, cl);
		Method main = c.getMethod("main", String[].class);

		// Set as the context loader before invoking, so code that loads through the thread context
		// class loader finds the classes folder and lib jars.
		Thread.currentThread().setContextClassLoader(cl);
		try
		{
			main.invoke(null, (Object) args);
		}
		catch (InvocationTargetException e)
		{
			// Unwraps the reflection wrapper, so the caller sees the exception that the target
			// main itself threw.
			throw e.getTargetException();
		}
	}

	private ClassLoader createClassLoader() throws Exception
	{
		List<URL> paths = Lists.newLinkedList();
		addClassesPath(paths);
		addLibraryPaths(paths);

		return new URLClassLoader(paths.toArray(new URL[paths.size()]), this.getClass().getClassLoader());
	}

	private void addClassesPath(List<URL> paths) throws IOException
	{
		paths.add(toURL("classes"));
	}

	private void addLibraryPaths(List<URL> paths) throws IOException
	{
		File lib = new File(workingDir, "lib");

		File[] jars = lib.listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				return name.endsWith(".jar");
			}
		});

		// Needs lib to exist as a directory: listFiles returns null otherwise, and this loop then
		// throws a NullPointerException.
		for (File jar : jars)
		{
			paths.add(toURL(jar));
		}
	}

	private URL toURL(String relativePath) throws IOException
	{
		return toURL(new File(workingDir, relativePath));
	}

	@SuppressWarnings("deprecation")
	private URL toURL(File f) throws IOException
	{
		String urlString = f.getCanonicalFile().toURL().toString();
		return new URL(urlString);
	}

	private Properties loadApplicationConfig() throws IOException
	{
		InputStream in = null;
		// Loads into the live system properties object, so config entries become readable through
		// System.getProperty, and the returned object is that same instance.
		Properties props = System.getProperties();
		File file = new File(workingDir, appConfFileName);
		try
		{
			in = new FileInputStream(file);
			// A missing config file makes the FileInputStream constructor throw before this line;
			// in is then still null, and finally skips the close.
			props.load(in);
			return props;
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					System.out.println("error closing file: " + file.getAbsolutePath());
				}
			}
		}

	}
}
