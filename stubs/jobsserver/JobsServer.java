/*
 * Stand-in for the app's jobs server, which can't be had: serves the search path of
 * R.string.URL_GET_ALL_SEARCHED_JOBS on this machine from the jobs in jobs.tsv beside this file.
 * Each name=value pair of the query keeps the jobs whose field of that name contains the value,
 * ignoring case. Start it alone with: java stubs/jobsserver/JobsServer.java
 */
package jobsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

public class JobsServer {

	public static final int PORT = 8089;
	public static final String PATH = "/get_all_searched_jobs";

	public static HttpServer start() throws IOException {
		List<String> lines = Files.readAllLines(Paths.get("stubs/jobsserver/jobs.tsv"), StandardCharsets.UTF_8);
		String[] fields = lines.get(0).split("\t");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext(PATH, exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			StringBuilder found = new StringBuilder();
			for (String line : lines.subList(1, lines.size())) {
				String[] values = line.split("\t");
				if (matches(fields, values, query)) {
					found.append(found.length() == 0 ? "" : ",").append(toJson(fields, values));
				}
			}
			String answer = found.length() == 0 ? "{\"success\":0}"
				: "{\"success\":1,\"searchedresults\":[" + found + "]}";
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static boolean matches(String[] fields, String[] values, String query) {
		for (String pair : query.split("&")) {
			String[] nameValue = pair.split("=", 2);
			String name = URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8);
			String wanted = nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "";
			int field = List.of(fields).indexOf(name);
			if (field < 0 || !values[field].toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT))) {
				return false;
			}
		}
		return true;
	}

	static String toJson(String[] fields, String[] values) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < fields.length; i++) {
			json.append(i == 0 ? "" : ",").append('"').append(fields[i]).append("\":")
				.append(fields[i].equals("_ID") ? values[i] : "\"" + values[i] + "\"");
		}
		return json.append('}').toString();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Jobs server on http://localhost:" + PORT + PATH);
	}
}
