/*
 * Builds one Retrofit instance for plain-string requests, backed by an OkHttp client with
 * LoggingInterceptor and SslHelper's TLS setup, and hands out service proxies from it.
 * GatewayClientBuilder collects a base URL and three timeouts; build() hands the builder to the
 * private constructor, which copies them and calls initClients once. Unlike ApiClient there is no
 * fallback URL, so setBaseUrl must be called before build(). Retrofit rejects a null base URL, so
 * the constructor would then throw.
 */
package app.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class GatewayClient {
  /**
   * Ten seconds (1000 * 10 = 10000 ms), the default for any timeout not set on the builder.
   */
  private static final long DEFAULT_TIMEOUT_MS = 1000 * 10;
  
  private static Context appContext;
  
  private String baseUrl;
  private long connectTimeout;
  private long readTimeout;
  private long writeTimeout;
  private OkHttpClient okHttpClient;
  private Retrofit retrofit;
  
  
  private void initClients() {
    // Null arguments give the platform's default trust manager and no client keys.
    SslHelper.SslSocketConfig sslSocketConfig = SslHelper.createSocketConfig(null, null, null);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    
    okHttpClient = builder
        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .addInterceptor(new LoggingInterceptor())
        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        .sslSocketFactory(sslSocketConfig.socketFactory, sslSocketConfig.trustManager)
        .build();
    
    // The base URL is taken as given; it must be non-null and end in '/' or Retrofit's builder
    // throws.
    retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(okHttpClient)
        .build();
  }

  /**
   * Valid only after construction, since it uses the retrofit field set by initClients.
   */
  public <T> T create(final Class<T> service) {
    return retrofit.create(service);
  }
  
  private GatewayClient(final GatewayClientBuilder builder) {
    this.connectTimeout = GatewayClientBuilder.getConnectTimeout(builder);
    // All three timeouts are later applied in milliseconds.
    this.readTimeout = GatewayClientBuilder.getReadTimeout(builder);
    this.writeTimeout = GatewayClientBuilder.getWriteTimeout(builder);
    this.baseUrl = GatewayClientBuilder.getBaseUrl(builder);
    // Runs after all fields are copied, because initClients reads each of them.
    initClients();
  }
  
  /**
   * Setters return the builder for chaining; every build() creates an independent client.
   */
  public static final class GatewayClientBuilder {
    private String baseUrl;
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

    /**
     * Static accessors the GatewayClient constructor uses to read the builder's values.
     */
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
