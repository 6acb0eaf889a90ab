package app.net;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class StringCallback implements Callback<String> {

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    // Any 2xx status counts as success; any other code passes the error body text to onError.
    if (response.isSuccessful()) {
      onSuccess(response.body());
    } else {
      try {
        onError(new Throwable(response.errorBody().string()));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    onError(t);
  }

  public abstract void onSuccess(String response);
  public abstract void onError(Throwable throwable);
}
