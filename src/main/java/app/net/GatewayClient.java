package app.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import wa.z_2;

import wb.t_2;

public class GatewayClient {
  private static final long DEFAULT_TIMEOUT_MS = 1000 * 10;
  
  private static Context appContext;
  
  private String baseUrl;
  private long connectTimeout;
  private long readTimeout;
  private long writeTimeout;
  private z_2 okHttpClient;
  private t_2 retrofit;
  
  
  private void initClients() {
    SslHelper.SslSocketConfig sslSocketConfig = SslHelper.createSocketConfig(null, null, null);
    z_2.b_2 builder = new z_2.b_2();
    
    okHttpClient = builder
        .i(connectTimeout, TimeUnit.SECONDS)
        .a(new LoggingInterceptor())
        .J(readTimeout, TimeUnit.SECONDS)
        .C(writeTimeout, TimeUnit.SECONDS)
        .t(HttpsURLConnection.getDefaultHostnameVerifier())
        .I(sslSocketConfig.socketFactory, sslSocketConfig.trustManager)
        .d();
    
    // The address comes from the builder's baseUrl, which has no default, so setBaseUrl must be
    // called before build.
    retrofit = new t_2.b_2()
        .c(baseUrl)
        .b(zb.c_2.f())
        .i(okHttpClient)
        .e();
  }

  public <T> T create(final Class<T> service) {
    return retrofit.g(service);
  }
  
  private GatewayClient(final GatewayClientBuilder builder) {
    this.connectTimeout = GatewayClientBuilder.getConnectTimeout(builder);
    // All three timeouts are later applied in TimeUnit.SECONDS, so builder values are read as
    // seconds.
    this.readTimeout = GatewayClientBuilder.getReadTimeout(builder);
    this.writeTimeout = GatewayClientBuilder.getWriteTimeout(builder);
    this.baseUrl = GatewayClientBuilder.getBaseUrl(builder);
    initClients();
  }
  
  public static final class GatewayClientBuilder {
    private String baseUrl;
    /**
     * Unset timeouts keep DEFAULT_TIMEOUT_MS.
     */
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    
    public GatewayClientBuilder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
    
    public GatewayClient build() {
      return new GatewayClient(this);
    }
  
    public GatewayClientBuilder setConnectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }
  
    public GatewayClientBuilder setReadTimeout(long readTimeout) {
      this.readTimeout = readTimeout;
      return this;
    }
  
    public GatewayClientBuilder setWriteTimeout(long writeTimeout) {
      this.writeTimeout = writeTimeout;
      return this;
    }

    public static long getConnectTimeout(GatewayClientBuilder builder) {
      return builder.connectTimeout;
    }

    public static long getReadTimeout(GatewayClientBuilder builder) {
      return builder.readTimeout;
    }

    public static long getWriteTimeout(GatewayClientBuilder builder) {
      return builder.writeTimeout;
    }

    public static String getBaseUrl(GatewayClientBuilder builder) {
      return builder.baseUrl;
    }
  }

}
