/*
 * Callback that receives a loaded list of ChannelInfo entries.
 */
package app.ui.binding;

import com.valrenex.chatim.model.ChannelInfo;

import java.util.List;

public interface ChannelListCallback {
  void onChannelsLoaded(List<ChannelInfo> channels);
}
