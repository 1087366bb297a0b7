/*
 * Adds a custom button element to the FancyMenu title screen layout file in the config folder
 * during client setup, at most once. The enqueued task reads the layout and returns early if the
 * file is missing or already holds the button's instance identifier. Otherwise it appends a full
 * element block to the end of the file. The button opens a link, uses two textures from this mod's
 * namespace and is placed relative to the accessibility button. Any exception is caught and
 * logged.
 */
package com.u888.spireofechoes.client;

import com.mojang.logging.LogUtils;
import com.u888.spireofechoes.SpireOfEchoes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Client-only mod-bus subscriber, so it never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = SpireOfEchoes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FancyMenuInjector {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred to the main thread, so the file edit does not run alongside other parallel
        // setup listeners.
        event.enqueueWork(() -> {
            try {
                // Resolved under the game's config directory; this code only edits the layout file
                // and never creates it.
                Path layoutFile = FMLPaths.CONFIGDIR.get().resolve("fancymenu/customization/title_screen_layout.txt");

                // Without an existing layout there is nothing to append to, so the injection is
                // skipped with a warning.
                if (!Files.exists(layoutFile)) {
                    LOGGER.warn("FancyMenu title screen layout not found, cannot inject Harborlight button.");
                    return;
                }

                String content = Files.readString(layoutFile);

                // This works as an idempotency check because the searched string is the
                // instance_identifier written in the block below, so repeated launches append only
                // once. Renaming one without the other would append a new copy on every launch.
                if (content.contains("nelumbo_custom_discord_button")) {
                    return;
                }

                // The leading blank lines keep the block apart from the file's last element. x and
                // y are offsets from the anchor element mc_titlescreen_accessibility_button, and
                // width and height give an 18 by 18 button. backgroundnormal and backgroundhovered
                // switch textures on hover.
                String buttonElement =
                        "\n\nelement {\n" +
                        "  button_element_executable_block_identifier = nelumbo_discord_button_exec_block\n" +
                        "  [executable_action_instance:nelumbo_discord_openlink][action_type:openlink] = https://discord.gg/example\n" +
                        "  [executable_block:nelumbo_discord_button_exec_block][type:generic] = [executables:nelumbo_discord_openlink;]\n" +
                        "  backgroundnormal = spireofechoes:textures/menu/dc1.png\n" +
                        "  backgroundhovered = spireofechoes:textures/menu/dc2.png\n" +
                        "  background_texture_inactive = spireofechoes:textures/menu/dc1.png\n" +
                        "  restartbackgroundanimations = true\n" +
                        "  nine_slice_custom_background = false\n" +
                        "  nine_slice_border_x = 5\n" +
                        "  nine_slice_border_y = 5\n" +
                        "  hoverlabel = \n" +
                        "  description = {\"placeholder\":\"local\",\"values\":{\"key\":\"Harborlight Discord\"}}\n" +
                        "  label = \n" +
                        "  navigatable = true\n" +
                        "  widget_active_state_requirement_container_identifier = nelumbo_active_req_container\n" +
                        "  [loading_requirement_container_meta:nelumbo_active_req_container] = [groups:][instances:]\n" +
                        "  is_template = false\n" +
                        "  template_apply_width = false\n" +
                        "  template_apply_height = false\n" +
                        "  template_apply_posx = false\n" +
                        "  template_apply_posy = false\n" +
                        "  template_apply_opacity = false\n" +
                        "  template_apply_visibility = false\n" +
                        "  template_apply_label = false\n" +
                        "  template_share_with = buttons\n" +
                        "  nine_slice_slider_handle = false\n" +
                        "  nine_slice_slider_handle_border_x = 5\n" +
                        "  nine_slice_slider_handle_border_y = 5\n" +
                        "  element_type = custom_button\n" +
                        "  instance_identifier = nelumbo_custom_discord_button\n" +
                        "  appearance_delay = no_delay\n" +
                        "  appearance_delay_seconds = 1.0\n" +
                        "  fade_in_v2 = no_fading\n" +
                        "  fade_in_speed = 1.0\n" +
                        "  fade_out = no_fading\n" +
                        "  fade_out_speed = 1.0\n" +
                        "  base_opacity = 1.0\n" +
                        "  auto_sizing = false\n" +
                        "  auto_sizing_base_screen_width = 2940\n" +
                        "  auto_sizing_base_screen_height = 1662\n" +
                        "  sticky_anchor = false\n" +
                        "  anchor_point = element\n" +
                        "  anchor_point_element = mc_titlescreen_accessibility_button\n" +
                        "  x = 94\n" +
                        "  y = 2\n" +
                        "  width = 18\n" +
                        "  height = 18\n" +
                        "  stretch_x = false\n" +
                        "  stretch_y = false\n" +
                        "  stay_on_screen = true\n" +
                        "  element_loading_requirement_container_identifier = nelumbo_loading_req_container\n" +
                        "  [loading_requirement_container_meta:nelumbo_loading_req_container] = [groups:][instances:]\n" +
                        "  enable_parallax = false\n" +
                        "  parallax_intensity_v2 = 0.5\n" +
                        "  invert_parallax = false\n" +
                        "  animated_offset_x = 0\n" +
                        "  animated_offset_y = 0\n" +
                        "  load_once_per_session = false\n" +
                        "  in_editor_color = #FFC800FF\n" +
                        "  layer_hidden_in_editor = false\n" +
                        "}\n";

                // APPEND adds to the end without touching existing elements; it does not create
                // the file, which the existence check above already requires.
                Files.writeString(layoutFile, buttonElement, StandardOpenOption.APPEND);
                LOGGER.info("Successfully injected Harborlight Discord button into FancyMenu layout!");

            } catch (Exception e) {
                // Catches any exception from reading or writing, so a bad layout file does not
                // stop client setup.
                LOGGER.error("Failed to inject Harborlight Discord button", e);
            }
        });
    }
}
