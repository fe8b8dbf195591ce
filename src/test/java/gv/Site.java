package gv;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;

/**
 * The application as the build starts it (jetty-maven-plugin on 127.0.0.1), and the log folders
 * that the tests make from src/test/resources/logs.
 */
public class Site {
	static final String BASE = "http://127.0.0.1:" + System.getProperty("it.port", "18080") + "/";
	static final String WEBAPP = System.getProperty("it.webapp", "target/it-webapp");

	/** A status, a content type and a body. */
	static class Page {
		int status;
		String type;
		byte[] body;

		/** The body as the application writes its pages. */
		String text() throws Exception {
			return new String(body, type != null && type.toUpperCase().contains("UTF-8") ? "UTF-8" : "Windows-31J");
		}
	}

	/** An empty log folder target/it-logs/NAME/Chat/Log, with ScreenShot two levels above it. */
	static File logFolder(String name) throws Exception {
		File root = new File("target/it-logs/" + name);
		if (root.exists()) {
			Files.walk(root.toPath()).sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
		}
		File folder = new File(root, "Chat/Log");
		folder.mkdirs();
		new File(root, "ScreenShot").mkdirs();
		return folder;
	}

	/** Copies logs/SET/NAME into the folder; the logout time is the login time of the name plus minutes. */
	static void copyLog(File folder, String set, String name, int minutes) throws Exception {
		File log = new File(folder, name);
		Files.copy(Paths.get(Site.class.getResource("/logs/" + set + "/" + name).toURI()), log.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		long login = new SimpleDateFormat("yyyyMMddHHmm").parse(name.substring(0, 12)).getTime();
		log.setLastModified(login + minutes * 60000L);
	}

	/** Writes a screenshot into the ScreenShot folder two levels above the log folder. */
	static void screenshot(File folder, String name, byte[] data) throws Exception {
		Files.write(new File(folder, "../../ScreenShot/" + name).toPath(), data);
	}

	static String enc(String value) throws Exception {
		return URLEncoder.encode(value, "Windows-31J");
	}

	static Page get(String path) throws Exception {
		return fetch(path, null);
	}

	/** Posts name/value pairs as the menu's forms do. */
	static Page post(String path, String... pairs) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(enc(pairs[i + 1]));
		}
		return fetch(path, form.toString());
	}

	private static Page fetch(String path, String form) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(BASE + path).openConnection();
		if (form != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = con.getOutputStream()) {
				out.write(form.getBytes("ISO-8859-1"));
			}
		}
		Page page = new Page();
		page.status = con.getResponseCode();
		page.type = con.getContentType();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = page.status < 400 ? con.getInputStream() : con.getErrorStream()) {
			if (in != null) {
				in.transferTo(bytes);
			}
		}
		page.body = bytes.toByteArray();
		return page;
	}

	static String text(String path) throws Exception {
		return get(path).text();
	}

	/** Loads the folder through init.do and returns the page. */
	static String init(File folder) throws Exception {
		return post("init.do", "path", folder.getPath()).text();
	}

	/** Each part stands in the page, after the one before it. */
	static void assertInOrder(String page, String... parts) {
		int at = 0;
		for (String part : parts) {
			int found = page.indexOf(part, at);
			assertTrue("'" + part + "' after position " + at + " in:\n" + page, found >= 0);
			at = found + part.length();
		}
	}
}
