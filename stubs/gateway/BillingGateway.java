package gateway;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

// 替身（stand-in）：运营商的计费网关（WAP 网关 10.0.0.172:80 后的计费服务器）在此无法使用。
// 这是 127.0.0.1 上的一个 HTTP 服务器，对每个请求回答 text/plain 的“未付费”。
// 启动：java stubs/gateway/BillingGateway.java 端口
public class BillingGateway
{

	public static final String UNPAID = "1000";
	// 回答的内容；只有测试代码会改为 1300（计费成功）或 1301（已激活）
	public static String s_answer = UNPAID;


	public static HttpServer start( int _port ) throws IOException {
		HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", _port ), 0 );
		server.createContext( "/", new HttpHandler() {
			public void handle( HttpExchange _exchange ) throws IOException {
				byte[] body = s_answer.getBytes( "UTF-8" );
				_exchange.getResponseHeaders().set( "Content-Type", "text/plain" );
				_exchange.sendResponseHeaders( 200, body.length );
				OutputStream os = _exchange.getResponseBody();
				os.write( body );
				os.close();
			}
		} );
		server.start();
		return server;
	}


	public static void main( String[] _args ) throws IOException {
		start( Integer.parseInt( _args[ 0 ] ) );
		System.out.println( "计费网关替身: 127.0.0.1:" + _args[ 0 ] );
	}

}
