/*
 * Extends the default RongIM extension set. onAttachedToExtension records the input field and
 * target id of the chat. getEmoticonTabs later passes these to the canned-reply tab, so a tab
 * built before attachment gets null values.
 */
package com.tortelix.mechanicalsuser.im;

import android.widget.EditText;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Keeps the default chat extensions but drops one plugin from the list, and adds the canned
 * replies as an emoticon tab for the chat's target.
 */
public class ChatExtensionModule extends DefaultExtensionModule {
    EditText inputEditText;
    String targetId;

    /**
     * The onInit, onConnect and onDisconnect overrides only delegate to the default module.
     */
    @Override
    public void onInit(String s) {
        super.onInit(s);
    }

    @Override
    public void onConnect(String s) {
        super.onConnect(s);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
       super.onAttachedToExtension(extension);
        inputEditText = extension.getInputEditText();
        targetId = extension.getTargetId();
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        //去掉索引为4的插件
        pluginModules.remove(4);
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> emoticonTabs = super.getEmoticonTabs();
        //常用语
        emoticonTabs.add(new CannedReplyEmoticonTab(inputEditText, targetId));
        return emoticonTabs;
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }


}
