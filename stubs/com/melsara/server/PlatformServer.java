/* Stand-in for the platform's server (sign-in, role, payment, logout), not to be had: a small HTTP server on 127.0.0.1. */
package com.melsara.server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;

public class PlatformServer implements HttpHandler {
	public final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	public final List<String> records = new CopyOnWriteArrayList<String>();
	public double discount = 1;
	public volatile boolean paid;
	private final HttpServer server;

	public PlatformServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
			form.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath().substring(1);
		String username = form.get("username");
		records.add(path + " " + form);
		Map<String, Object> answer = new HashMap<String, Object>();
		answer.put("code", "1");
		if (path.equals("init")) {
			answer.put("discount", discount);
		} else if (path.equals("login") && !form.get("password").equals(accounts.get(username))) {
			answer.put("code", "-1");
			answer.put("msg", "账号或密码错误");
		} else if (path.equals("login")) {
			long logintime = System.currentTimeMillis() / 1000;
			answer.put("username", username);
			answer.put("logintime", logintime);
			answer.put("sign", Integer.toHexString((username + logintime).hashCode()));
		} else if (path.equals("pay")) {
			answer.put("paid", paid);
			answer.put("code", paid ? "1" : "-2");
			answer.put("msg", paid ? "支付成功" : "未支付");
		}
		byte[] bytes = new JSONObject(answer).toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
