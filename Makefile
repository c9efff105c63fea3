FW = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/rentano/yichuzhandou/R.java
ids = sed -n 's/.* int \([A-Za-z_]*\) *= *0x\([0-9a-fA-F]*\);/\1=\2/p' $(1) | tr A-F a-f

target/app.apk: AndroidManifest.xml res/*/*
	mkdir -p target
	aapt2 compile --dir res -o target/res.zip
	aapt2 link -I $(FW) --manifest AndroidManifest.xml --java target -o $@ target/res.zip
	javac -d target/classes $(R)

# R.java's names and ids must be the ones aapt2 gives; the manifest must show label and icon
test: target/app.apk
	diff <($(call ids,$(R))) <($(call ids,target/com/rentano/yichuzhandou/R.java))
	aapt2 dump badging $< | grep "label='Program' icon='res/mipmap/app_icon.png'"

.PHONY: test
SHELL = /bin/bash
