/*
 * Swing action handler that takes the first character of the owner frame's input and fills the
 * frame's text areas. showPinyinVariants writes the unformatted readings in six romanization
 * systems. applyFormat writes the Hanyu pinyin readings shaped by the tone, ü and case choices in
 * three combo boxes. Each result array becomes text through joinLines, with one reading per line.
 */
package app.ui.binding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 按所选格式显示输入字符的各种拼音
 */
public final class PinyinFormatListener implements ActionListener {
    public final PinyinDemoFrame owner;

    public PinyinFormatListener(PinyinDemoFrame owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Only the first character is converted; charAt(0) throws StringIndexOutOfBoundsException
        // when the input text is empty.
        char ch = PinyinDemoFrame.getInputText(owner).charAt(0);
        showPinyinVariants(ch);
        applyFormat(ch,
                (String) (PinyinDemoFrame.getToneCombo(owner)).getSelectedItem(),
                (String) PinyinDemoFrame.getVCharCombo(owner).getSelectedItem(),
                (String) PinyinDemoFrame.getCaseCombo(owner).getSelectedItem()
        );
    }

    public final String joinLines(String[] items) {
        StringBuffer sb = new StringBuffer();
        // A null or empty array yields an empty string, which clears the target area.
        if ((items != null) && (items.length > 0)) {
            for (int i = 0; i < items.length; i++) {
                sb.append(items[i]);
                // A separator follows every reading, including the last, so ["zhong1", "zhong4"]
                // becomes zhong1, a line break, zhong4 and a line break.
                sb.append(System.getProperty("line.separator"));
            }
        }
        return sb.toString();
    }

    // 应用转换
    public final void applyFormat(
            final char ch,
            final String tone,
            final String vCharType,
            final String caseType) {
        // A fresh format is built on each action, so a selection that matches none of the owner's
        // names keeps the library default for that setting, not the previous choice.
        HanyuPinyinOutputFormat hpf = new HanyuPinyinOutputFormat();
        String[] result = null;

        // 设置音调样式
        if (owner.toneTypeNames[0] == tone) {
            hpf.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        } else if (owner.toneTypeNames[1] == tone) {
            hpf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        } else if (owner.toneTypeNames[2] == tone) {
            hpf.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        }

        // 设置 v 字符样式
        if (owner.vCharTypeNames[0] == vCharType) {
            hpf.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);

        } else if (owner.vCharTypeNames[1] == vCharType) {
            hpf.setVCharType(HanyuPinyinVCharType.WITH_V);

        } else if (owner.vCharTypeNames[2] == vCharType) {
            hpf.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        }

        // 设置大小写样式
        if (owner.caseTypeNames[0] == caseType) {
            hpf.setCaseType(HanyuPinyinCaseType.LOWERCASE);

        } else if (owner.caseTypeNames[1] == caseType) {
            hpf.setCaseType(HanyuPinyinCaseType.UPPERCASE);

        }

        // When the library rejects the combination of settings, the trace is printed, result stays
        // null and the formatted area is cleared.
        try {
            // 获取所有的拼音
            result = PinyinHelper.toHanyuPinyinStringArray(ch, hpf);

        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();

        }

        String s = joinLines(result);
        PinyinDemoFrame.getFormattedArea(owner).setText(s);
    }

    // 显示各种拼音
    public final void showPinyinVariants(char ch) {
        // 取所有读音
        String[] unformattedPinyinArray = PinyinHelper.toHanyuPinyinStringArray(ch);
        PinyinDemoFrame.getHanyuArea(owner).setText(joinLines(unformattedPinyinArray));

        // 通用拼音
        unformattedPinyinArray = PinyinHelper.toTongyongPinyinStringArray(ch);
        PinyinDemoFrame.getTongyongArea(owner).setText(joinLines(unformattedPinyinArray));

        // 威妥玛拼音
        unformattedPinyinArray = PinyinHelper.toWadeGilesPinyinStringArray(ch);
        PinyinDemoFrame.getWadeGilesArea(owner).setText(joinLines(unformattedPinyinArray));

        // 注音二式
        unformattedPinyinArray = PinyinHelper.toMPS2PinyinStringArray(ch);
        PinyinDemoFrame.getMps2Area(owner).setText(joinLines(unformattedPinyinArray));

        // 耶鲁拼音
        unformattedPinyinArray = PinyinHelper.toYalePinyinStringArray(ch);
        PinyinDemoFrame.getYaleArea(owner).setText(joinLines(unformattedPinyinArray));

        // 国语罗马字
        unformattedPinyinArray = PinyinHelper.toGwoyeuRomatzyhStringArray(ch);
        PinyinDemoFrame.getGwoyeuArea(owner).setText(joinLines(unformattedPinyinArray));

    }
}
