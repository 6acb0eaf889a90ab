package app.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import wa.z_2;

import wb.t_2;

public class ApiClient {
  private static final long DEFAULT_TIMEOUT_MS = 1000 * 10;
  
  private static Context appContext;
  
  private String baseUrl;
  
  private long connectTimeout;
  private long readTimeout;
  private long writeTimeout;
  
  private z_2 okHttpClient;
  private t_2 retrofit;
  
  
  private void initClients() {
    // All-null arguments give the platform default trust manager and no client key.
    SslHelper.SslSocketConfig sslSocketConfig = SslHelper.createSocketConfig(null, null, null);
    z_2.b_2 builder = new z_2.b_2();
    
    // All three timeouts are applied in TimeUnit.SECONDS, so builder values, the default included,
    // are read as seconds.
    okHttpClient = builder
        .i(connectTimeout, TimeUnit.SECONDS)
        .a(new LoggingInterceptor())
        .J(readTimeout, TimeUnit.SECONDS)
        .C(writeTimeout, TimeUnit.SECONDS)
        .t(HttpsURLConnection.getDefaultHostnameVerifier())
        .I(sslSocketConfig.socketFactory, sslSocketConfig.trustManager)
        .d();
    
    retrofit = new t_2.b_2()
        .c(ApiConfig.gatewayUrl)
        .b(zb.c_2.f())
        .i(okHttpClient)
        .e();
  }

  /**
   * Uses the instance built once in the constructor for every service.
   */
  public <T> T create(final Class<T> service) {
    return retrofit.g(service);
  }
  
  /**
   * Clients are built here, so later changes to the builder do not affect this instance.
   */
  private ApiClient(final ApiClientBuilder builder) {
    this.connectTimeout = ApiClientBuilder.getConnectTimeout(builder);
    this.readTimeout = ApiClientBuilder.getReadTimeout(builder);
    this.writeTimeout = ApiClientBuilder.getWriteTimeout(builder);
    this.baseUrl = ApiClientBuilder.getBaseUrl(builder);
    initClients();
  }
  
  public static final class ApiClientBuilder {
    private String baseUrl;
    /**
     * Unset timeouts keep DEFAULT_TIMEOUT_MS.
     */
    private long connectTimeout = DEFAULT_TIMEOUT_MS;
    private long readTimeout = DEFAULT_TIMEOUT_MS;
    private long writeTimeout = DEFAULT_TIMEOUT_MS;
    
    public ApiClientBuilder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
    
    public ApiClient build() {
      return new ApiClient(this);
    }
  
    public ApiClientBuilder setConnectTimeout(long connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }
  
    public ApiClientBuilder setReadTimeout(long readTimeout) {
      this.readTimeout = readTimeout;
      return this;
    }
  
    public ApiClientBuilder setWriteTimeout(long writeTimeout) {
      this.writeTimeout = writeTimeout;
      return this;
    }

    /**
     * Static accessors let the outer constructor read the builder's private fields.
     */
    public static long getConnectTimeout(ApiClientBuilder builder) {
      return builder.connectTimeout;
    }

    public static long getReadTimeout(ApiClientBuilder builder) {
      return builder.readTimeout;
    }

    public static long getWriteTimeout(ApiClientBuilder builder) {
      return builder.writeTimeout;
    }

    public static String getBaseUrl(ApiClientBuilder builder) {
      return builder.baseUrl;
    }
  }
}
